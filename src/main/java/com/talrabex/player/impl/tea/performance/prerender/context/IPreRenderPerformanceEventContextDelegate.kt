/*
 * Contract for reading the prerender performance context that is being collected, which may be
 * null.
 */
package com.talrabex.player.impl.tea.performance.prerender.context

import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext

interface IPreRenderPerformanceEventContextDelegate : IBaseService {
    val eventContext: PrerenderPerformanceEventContext?
}
