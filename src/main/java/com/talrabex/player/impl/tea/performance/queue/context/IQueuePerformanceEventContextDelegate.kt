/*
 * Service contract that exposes the current queue performance context, which may be null.
 */
package com.talrabex.player.impl.tea.performance.queue.context

import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext

interface IQueuePerformanceEventContextDelegate : IBaseService {

    val eventContext : QueuePerformanceEventContext?

}
