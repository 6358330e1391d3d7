/*
 * Prerender discard event: adds finish status, discard reason, an end flag and a new trigger to
 * the shared prerender fields. Every constructor argument defaults to null, so it can be built
 * empty and filled in later, for example through update.
 */
package com.talrabex.player.api.tea.prerender.discard

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.prerender.PrerenderPerformanceEventContext

class PrerenderDiscardEventContext(
        @SerializedName("finish_status") var finishStatus: FinishStatus? = null,
        @SerializedName("discard_reason") var discardReason: String? = null,
        @SerializedName("is_pre_render_end") var isPreRenderEnd:Int? = null,
        @SerializedName("new_pre_render_trigger") var newPreRenderTrigger:String? = null

) : PrerenderPerformanceEventContext() {
    /**
     * Distinguishes this context from the other prerender contexts sharing the base fields.
     */
    override val eventName: String
        get() = "pre_render_discard"
}
