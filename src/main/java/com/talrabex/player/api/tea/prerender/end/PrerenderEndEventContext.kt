package com.talrabex.player.api.tea.prerender.end

import json.JsonName
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext

/**
 * errorCode and isSuccess are required; only duration may be null.
 */
class PrerenderEndEventContext(
        @JsonName("error_code") var errorCode: Int,
        @JsonName("is_success") var isSuccess: Int,
        @JsonName("duration") var duration: Int?
) : PrerenderPerformanceEventContext() {
    override val eventName: String
        get() = "pre_render_end"
}
