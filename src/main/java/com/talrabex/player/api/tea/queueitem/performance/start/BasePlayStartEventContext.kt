/*
 * Collects a play start's outcome, error, duration, loudness-equalization and start-time values as
 * a performance event, each written by Gson under its snake_case key. The class is open and
 * declares no event name of its own, so the name comes from a subclass such as the audio one.
 */
package com.talrabex.player.api.tea.queueitem.performance.start

import com.google.gson.annotations.SerializedName

import com.talrabex.player.api.error.PlayerErrorType
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Most fields are var and may be changed after construction; playStartTime and playStartTimePct
 * are the only nullable ones.
 */
open class BasePlayStartEventContext constructor(

    @SerializedName("is_success")
    val isSuccess: Int,

    @SerializedName("error_code")
    val errorCode: Int,

    @SerializedName("player_error_type")
    val playerErrorType: PlayerErrorType,

    @SerializedName("play_duration")
    var playDuration: Int,

    @SerializedName("enable_loudness_equalization")
    var enableLoudnessEqualization: Int,

    @SerializedName("target_loudness")
    var targetLoudness: Float,

    @SerializedName("source_loudness")
    var sourceLoudness: Float,

    @SerializedName("adjacent_loudness_diff")
    var adjacentLoudnessDiff: Float,

    @SerializedName("predict_loudness")
    val predictLoudness: Float,

    @SerializedName("target_loudness_diff")
    var targetLoudnessDiff: Float,

    @SerializedName("playable_failed_count")
    var playableFailedCount: Int,

    @SerializedName("play_start_time")
    var playStartTime: Int?,

    @SerializedName("play_start_time_pct")
    var playStartTimePct: Float?
) : AVPerformanceEventContext()
