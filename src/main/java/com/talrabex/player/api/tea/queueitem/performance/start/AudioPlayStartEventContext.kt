/*
 * Audio variant of the play-start event: it forwards all thirteen constructor values, in the same
 * order, to the base class and adds only its event name.
 */
package com.talrabex.player.api.tea.queueitem.performance.start

import com.talrabex.player.api.error.PlayerErrorType

/**
 * These are plain parameters, not properties, and several share a type, so swapping two Int or
 * Float arguments would still compile.
 */
class AudioPlayStartEventContext constructor(
    isSuccess: Int,
    errorCode: Int,
    playerErrorType: PlayerErrorType,
    playDuration: Int,
    enableLoudnessEqualization: Int,
    targetLoudness: Float,
    sourceLoudness: Float,
    adjacentLoudnessDiff: Float,
    predictLoudness: Float,
    targetLoudnessDiff: Float,
    playableFailedCount: Int,
    playStartTime: Int?,
    playStartTimePct: Float?
) : BasePlayStartEventContext(
    isSuccess,
    errorCode,
    playerErrorType,
    playDuration,
    enableLoudnessEqualization,
    targetLoudness,
    sourceLoudness,
    adjacentLoudnessDiff,
    predictLoudness,
    targetLoudnessDiff,
    playableFailedCount,
    playStartTime,
    playStartTimePct
) {
    override val eventName: String
        get() = "audio_play_start"
}
