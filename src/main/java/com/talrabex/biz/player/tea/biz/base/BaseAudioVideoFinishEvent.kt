/*
 * Describes an audio/video finish event that Gson turns into JSON under the snake_case keys given
 * by each SerializedName, and subclasses extend it because the class is open. The device-id flag
 * is computed once, when the object is built, from the common service. The duration and percentage
 * fields start at zero until fillPlayDuration copies them from a PlayDuration. The risk-check and
 * cached-duration fields stay null unless a caller sets them.
 */
package com.talrabex.biz.player.tea.biz.base

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.biz.BasePlayingBizEvent
import com.talrabex.music.biz.common.api.getCommonService
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.tea.PlayDuration

/**
 * 音视频播放结束-公用事件描述类
 *
 */
open class BaseAudioVideoFinishEvent(
    val name: String,
    @SerializedName("queue_type") val queueType: String?,
    userSelectedQuality: UserSelectedQuality?,
    playQuality: Quality?,
    playBitrate: Int?,
    groupId: String? = null
) : BasePlayingBizEvent(name, userSelectedQuality, playQuality, playBitrate, groupId) {

    /**
     * These constants hold the same strings as the SerializedName keys of duration and
     * durationPct.
     */
    companion object {
        const val DURATION = "duration"
        const val DURATION_PCT = "duration_pct"
    }

    // 1 when the common service reports a non-empty device id
    @SerializedName("is_get_did")
    val isGetDid: Int = (!getCommonService()?.deviceId.isNullOrEmpty()).toInt()

    @SerializedName("duration")
    var duration : Long = 0

    @SerializedName("duration_v2")
    var durationV2: Long = 0

    @SerializedName("duration_gap")
    var durationGap: Long = 0

    @SerializedName("group_duration")
    var groupDuration : Long = 0

    @SerializedName("foreground_dur")
    var foregroundDur: Long = 0
    @SerializedName("background_dur")
    var backgroundDur: Long = 0
    @SerializedName("group_foreground_dur")
    var groupForegroundDur: Long = 0
    @SerializedName("group_background_dur")
    var groupBackgroundDur: Long = 0

    @SerializedName("duration_pct")
    var durationPct : Float = 0f

    @SerializedName("group_duration_pct")
    var groupDurationPct : Float = 0f

    /**
     * fillPlayDuration does not touch this field, and with Gson's default settings a null field is
     * left out of the output.
     */
    @SerializedName("cached_duration")
    var cachedDuration: Int? = null


    @SerializedName("pre_risk_result")
    var preRiskResult: Int? = null

    @SerializedName("risk_result")
    var riskResult: Int? = null

    @SerializedName("mcheck_log_id")
    var mcheckLogId: String? = null

    @SerializedName("pre_mcheck_log_id")
    var preMcheckLogId: String? = null

    /**
     * Copies every PlayDuration figure, widening each to Long, then gets both percentages by
     * passing the stored durations to the caller's getDurationPct lambda.
     */
    fun fillPlayDuration(playDuration: PlayDuration, getDurationPct: (Float) -> Float) {
        this.duration = playDuration.duration.toLong()
        this.durationV2 = playDuration.durationV2.toLong()
        this.durationGap = playDuration.durationGap.toLong()
        this.groupDuration = playDuration.groupDuration.toLong()
        this.foregroundDur = playDuration.foregroundDuration.toLong()
        this.backgroundDur = playDuration.backgroundDuration.toLong()
        this.groupForegroundDur = playDuration.groupForegroundDuration.toLong()
        this.groupBackgroundDur = playDuration.groupBackgroundDuration.toLong()
        // This must run after the copies above because it reads the field just stored; for
        // example, a duration of 30 is passed to the lambda as 30.0f, whereas before the copy it
        // would be 0.
        this.durationPct = getDurationPct(duration.toFloat())
        this.groupDurationPct = getDurationPct(groupDuration.toFloat())
    }
}
