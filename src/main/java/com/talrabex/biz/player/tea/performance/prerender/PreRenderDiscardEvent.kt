/*
 * Reports a discarded pre-render as pre_render_discard. Its four fields are optional constructor
 * properties, so callers pass only the ones they know and fill the shared fields through
 * fillPrerenderEventContext.
 */
package com.talrabex.biz.player.tea.performance.prerender

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.FinishStatus

class PreRenderDiscardEvent(
    @SerializedName("finish_status")
    var finishStatus: FinishStatus? = null,

    @SerializedName("discard_reason")
    var discardReason: String? = null,

    @SerializedName("is_pre_render_end")
    var isPreRenderEnd: Int? = null,

    @SerializedName("new_pre_render_trigger")
    var newPreRenderTrigger: String? = null,
) : BasePreRenderEvent("pre_render_discard")
