/*
 * Reports a finished pre-render as pre_render_end, with a required error code and success flag and
 * a nullable duration.
 */
package com.talrabex.biz.player.tea.performance.prerender

import com.google.gson.annotations.SerializedName

class PreRenderEndEvent(
    @SerializedName("error_code")
    var errorCode: Int,
    @SerializedName("is_success")
    var isSuccess: Int,
    @SerializedName("duration")
    var duration: Int?,
): BasePreRenderEvent("pre_render_end")
