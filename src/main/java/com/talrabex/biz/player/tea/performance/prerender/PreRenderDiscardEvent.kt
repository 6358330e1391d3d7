package com.talrabex.biz.player.tea.performance.prerender

import serialization.JsonName

import com.talrabex.player.api.tea.FinishStatus

/**
 * Every field defaults to null, so a discard can be built empty and filled in afterwards.
 */
class PreRenderDiscardEvent(
    @JsonName("finish_status")
    var finishStatus: FinishStatus? = null,

    @JsonName("discard_reason")
    var discardReason: String? = null,

    @JsonName("is_pre_render_end")
    var isPreRenderEnd: Int? = null,

    @JsonName("new_pre_render_trigger")
    var newPreRenderTrigger: String? = null,
) : BasePreRenderEvent("pre_render_discard")
