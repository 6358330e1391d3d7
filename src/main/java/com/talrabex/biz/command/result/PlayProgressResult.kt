/*
 * Carries the playback position, the duration and a percentage supplied by the caller as a
 * successful result, and formats those times as mm:ss text.
 */
package com.talrabex.biz.command.result

import com.talrabex.biz.command.CommandResult

/**
 * 播放进度结果
 */
data class PlayProgressResult(
    val currentPosition: Long,
    val duration: Long,
    val percentage: Double
) : CommandResult(success = true, data = null) {

    /**
     * Clamped at zero, so a position past the duration gives 0 instead of a negative time.
     */
    val remainingTime: Long get() = (duration - currentPosition).coerceAtLeast(0)
    /**
     * The percentage is never recomputed from the times, so both flags depend on the caller's
     * value.
     */
    val isCompleted: Boolean get() = percentage >= 100.0
    val isStarting: Boolean get() = percentage < 5.0

    /**
     * Truncates to whole seconds and never rolls minutes into hours, so 3,725,000 ms gives
     * "62:05".
     */
    private fun formatTime(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun formatCurrentPosition(): String = formatTime(currentPosition)
    fun formatDuration(): String = formatTime(duration)
    fun formatRemainingTime(): String = formatTime(remainingTime)

    companion object {
        fun empty(): PlayProgressResult = PlayProgressResult(0, 0, 0.0)
    }
}
