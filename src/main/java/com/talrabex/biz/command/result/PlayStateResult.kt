/*
 * Holds a snapshot of the player state, position and duration as a result that always reports
 * success with no base data.
 */
package com.talrabex.biz.command.result

import com.talrabex.biz.command.CommandResult

/**
 * 播放状态结果
 */
data class PlayStateResult(
    val state: String,
    val isPlaying: Boolean,
    val position: Long,
    val duration: Long
) : CommandResult(success = true, data = null) {

    companion object {
        /**
         * The placeholder uses state "unknown" with zero times.
         */
        fun empty(): PlayStateResult = PlayStateResult("unknown", false, 0L, 0L)
    }
}
