/*
 * Base for performance loggers that need the shared event context bound by
 * AVPerformanceEventLogger.
 */
package com.talrabex.player.impl.tea.performance.av

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext
import com.talrabex.player.api.tea.queueitem.performance.IAVPerformanceEventContextDelegate

open class BaseAVPerformanceLoggerService : BasePlayerControllerService() {

    /**
     * Looked up again on every read; null when no context delegate service is found.
     */
    protected val eventContext: AVPerformanceEventContext?
        get() = getService(IAVPerformanceEventContextDelegate::class.java)?.eventContext
}
