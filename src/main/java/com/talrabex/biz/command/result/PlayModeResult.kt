/*
 * Holds a play mode string as a command result that always reports success with no base data, and
 * derives shuffle and loop flags and a Chinese label from it.
 */
package com.talrabex.biz.command.result

import com.talrabex.biz.command.CommandResult

/**
 * 播放模式结果
 */
data class PlayModeResult(val mode: String) : CommandResult(success = true, data = null) {

    val isShuffle: Boolean get() = mode == SHUFFLE
    /**
     * SEQUENTIAL counts as neither a loop nor shuffle.
     */
    val isLoop: Boolean get() = mode == SINGLE_LOOP || mode == LIST_LOOP

    /**
     * Modes that are not recognised are shown as the raw mode string.
     */
    val displayName: String
        get() = when (mode) {
            SHUFFLE -> "随机播放"
            SEQUENTIAL -> "顺序播放"
            SINGLE_LOOP -> "单曲循环"
            LIST_LOOP -> "列表循环"
            else -> mode
        }

    companion object {
        const val SHUFFLE = "SHUFFLE"
        const val SEQUENTIAL = "SEQUENTIAL"
        const val SINGLE_LOOP = "SINGLE_LOOP"
        const val LIST_LOOP = "LIST_LOOP"
    }
}
