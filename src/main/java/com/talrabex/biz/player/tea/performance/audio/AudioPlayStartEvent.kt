package com.talrabex.biz.player.tea.performance.audio

import com.talrabex.biz.player.tea.performance.base.PlayStartEvent
import com.talrabex.player.api.error.PlayerErrorType

/**
 * 开始播放
 */
class AudioPlayStartEvent(
        isSuccess: Int, // 是否播放成功
        errorCode: Int,
        playerErrorType: PlayerErrorType,
        duration: Int?,
        enableLoudnessEqualization: Int?,
        targetLoudness: Float,
        sourceLoudness: Float,
        adjacentLoudnessDiff: Float,
        predictLoudness: Float,
        targetLoudnessDiff: Float,
        playableFailedCount: Int
) : PlayStartEvent(
        "audio_play_start",
        isSuccess,
        errorCode,
        playerErrorType,
        duration,
        enableLoudnessEqualization,
        targetLoudness,
        sourceLoudness,
        adjacentLoudnessDiff,
        predictLoudness,
        targetLoudnessDiff,
        playableFailedCount
)
