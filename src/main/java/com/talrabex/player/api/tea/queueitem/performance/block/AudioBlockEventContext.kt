/*
 * Audio stall event that passes every constructor argument unchanged, in the same order, to
 * BaseBlockEventContext and adds only its own event name.
 */
package com.talrabex.player.api.tea.queueitem.performance.block

import com.talrabex.player.api.tea.BlockFinishReason

class AudioBlockEventContext(
    blockDuration: Int,
    isSeeking: Int,
    blockFinishReason: BlockFinishReason,
    duration: Long = 0L,
    durationV2: Long = 0L,
    durationPct: Float = 0.0f,
    backgroundDur: Long = 0L,
    foregroundDur: Long = 0L
) : BaseBlockEventContext(
    blockDuration, isSeeking, blockFinishReason,
    duration, durationV2, durationPct, backgroundDur, foregroundDur
) {
    /**
     * Only the event name is set here; all measurements live in the base class.
     */
    override val eventName: String
        get() = "audio_block"
}
