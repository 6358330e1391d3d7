/*
 * Prerender start event. It adds no fields, so only its event name sets it apart.
 */
package com.talrabex.player.api.tea.prerender.start

import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext

/**
* pre_render_start data
*/
class PrerenderStartEventContext(

): PrerenderPerformanceEventContext() {
    override val eventName: String
        get() = "pre_render_start"
}
