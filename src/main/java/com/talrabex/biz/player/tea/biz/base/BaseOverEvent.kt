/*
 * Describes a play-over event whose playback figures all arrive as constructor arguments. All of
 * them are fixed at creation except durationPct, which is a var and can be replaced later. The
 * four risk-check fields start null and are set after construction, so an event can be built
 * before the risk results are known.
 */
package com.talrabex.biz.player.tea.biz.base

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.biz.BasePlayingBizEvent
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 播放结束-公用事件描述类
 *
 * @property duration 实际播放时长
 */
open class BaseOverEvent(
    name: String,
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    playBitrate: Int?,
    @SerializedName("duration") val duration: Int,
    @SerializedName("duration_pct") var durationPct: Float,
    @SerializedName("duration_v2") val durationV2: Int,
    @SerializedName("duration_gap") val durationGap: Int,
    @SerializedName("group_duration") val groupDuration: Int,
    @SerializedName("group_duration_pct") val groupDurationPct: Float,
    @SerializedName("artist_id") val artistId: String?,
    @SerializedName("is_background") val isBackground: Int,
    @SerializedName("queue_type") val queueType: String?
) : BasePlayingBizEvent(name, userSelectedQuality, playQuality, playBitrate) {

    /**
     * This field stays null until a caller assigns it, and with Gson's default settings a null is
     * omitted from the serialized event.
     */
    @SerializedName("pre_risk_result")
    var preRiskResult: Int? = null

    @SerializedName("risk_result")
    var riskResult: Int? = null

    @SerializedName("mcheck_log_id")
    var mcheckLogId: String? = null

    @SerializedName("pre_mcheck_log_id")
    var preMcheckLogId: String? = null
}
