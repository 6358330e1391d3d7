/*
 * Prerender end event. It requires an error code and a success value, while duration may be null,
 * on top of the shared fields.
 */
package com.talrabex.player.api.tea.prerender.end

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext

class PrerenderEndEventContext(
        @SerializedName("error_code") var errorCode: Int,
        @SerializedName("is_success") var isSuccess: Int,
        @SerializedName("duration") var duration: Int?
) : PrerenderPerformanceEventContext() {
    /**
     * Overrides the base class's empty event name.
     */
    override val eventName: String
        get() = "pre_render_end"
}
