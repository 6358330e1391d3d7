package com.talrabex.player.api.tea.queueitem.performance.start

import json.JsonName

import com.talrabex.player.api.error.PlayerErrorType
import com.talrabex.player.api.tea.queueitem.performance.AVPerformanceEventContext

/**
 * Open so subclasses can add the event name. isSuccess, errorCode, playerErrorType and
 * predictLoudness are fixed at construction. All other fields are vars and may change after the
 * object is built.
 */
open class BasePlayStartEventContext constructor(

    @JsonName("is_success")
    val isSuccess: Int,

    @JsonName("error_code")
    val errorCode: Int,

    @JsonName("player_error_type")
    val playerErrorType: PlayerErrorType,

    @JsonName("play_duration")
    var playDuration: Int,

    @JsonName("enable_loudness_equalization")
    var enableLoudnessEqualization: Int,

    @JsonName("target_loudness")
    var targetLoudness: Float,

    @JsonName("source_loudness")
    var sourceLoudness: Float,

    @JsonName("adjacent_loudness_diff")
    var adjacentLoudnessDiff: Float,

    @JsonName("predict_loudness")
    val predictLoudness: Float,

    @JsonName("target_loudness_diff")
    var targetLoudnessDiff: Float,

    @JsonName("playable_failed_count")
    var playableFailedCount: Int,

    @JsonName("play_start_time")
    var playStartTime: Int?,

    @JsonName("play_start_time_pct")
    var playStartTimePct: Float?
) : AVPerformanceEventContext()
