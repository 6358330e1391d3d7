/*
 * Prerender played event, carrying only the shared fields under its own name.
 */
package com.talrabex.player.api.tea.prerender.played

import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext

class PrerenderPlayedEventContext(

) : PrerenderPerformanceEventContext() {
    override val eventName: String
        get() = "pre_render_played"
}
