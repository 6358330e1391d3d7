/*
 * Lets subclasses read the queue performance context by looking up the registered context delegate
 * on every access, never caching it.
 */
package com.talrabex.player.impl.tea.performance.queue

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext
import com.talrabex.player.impl.tea.performance.queue.context.IQueuePerformanceEventContextDelegate

open class BaseQueuePerformanceLoggerService : BasePlayerControllerService() {

    protected val eventContext : QueuePerformanceEventContext?
        get() {
            val eventContextDelegate =
                getService(IQueuePerformanceEventContextDelegate::class.java)
            // Yields null if no delegate is bound or it has no context yet.
            return eventContextDelegate?.eventContext
        }

}
