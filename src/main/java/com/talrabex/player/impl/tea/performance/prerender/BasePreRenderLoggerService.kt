/*
 * Gives prerender logger services shared access to the prerender performance context held by the
 * context delegate.
 */
package com.talrabex.player.impl.tea.performance.prerender

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext
import com.talrabex.player.impl.tea.performance.prerender.context.IPreRenderPerformanceEventContextDelegate

abstract class BasePreRenderLoggerService : BasePlayerControllerService() {
    /**
     * Looked up again on each read, so this is null when no delegate is bound or the delegate
     * holds no context.
     */
    protected val eventContext: PrerenderPerformanceEventContext?
        get() = getService(IPreRenderPerformanceEventContextDelegate::class.java)?.eventContext
}
