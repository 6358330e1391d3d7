package com.talrabex.biz.player.tea.performance.prerender

import serialization.JsonName

/**
 * duration is nullable but has no default, so callers must pass it.
 */
class PreRenderEndEvent(
    @JsonName("error_code")
    var errorCode: Int,
    @JsonName("is_success")
    var isSuccess: Int,
    @JsonName("duration")
    var duration: Int?,
): BasePreRenderEvent("pre_render_end")
