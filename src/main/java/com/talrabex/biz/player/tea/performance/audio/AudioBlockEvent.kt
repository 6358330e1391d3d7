/*
 * Audio-specific block event that adds no fields of its own and passes every argument unchanged to
 * BlockEvent under the event name "audio_block".
 */
package com.talrabex.biz.player.tea.performance.audio

import com.talrabex.biz.player.tea.performance.base.BlockEvent
import com.talrabex.player.api.tea.BlockFinishReason

/**
 * The last three arguments are passed by name, so their position in BlockEvent's parameter list
 * does not matter.
 */
class AudioBlockEvent(
        blockDuration: Int,
        isSeeking: Int,
        blockFinishReason: BlockFinishReason,
        duration: Long,
        durationV2: Long,
        durationPct: Float,
        backgroundDur: Long,
        foregroundDur: Long
) : BlockEvent(
        "audio_block",
        blockDuration,
        isSeeking,
        blockFinishReason,
        duration,
        durationV2,
        durationPct = durationPct,
        backgroundDur = backgroundDur,
        foregroundDur = foregroundDur
)
