/*
 * Reports the playlist size and the current index as a result that always reports success.
 */
package com.talrabex.biz.command.result

import com.talrabex.biz.command.CommandResult

/**
 * 播放列表信息结果
 */
data class PlaylistInfoResult(
    val totalCount: Int,
    val currentIndex: Int
) : CommandResult(success = true, data = null) {

    val hasPlaylist: Boolean get() = totalCount > 0
    /**
     * Turns the zero-based index into a one-based position, so index 0 becomes 1.
     */
    val currentPosition: Int get() = currentIndex + 1

    companion object {
        fun empty(): PlaylistInfoResult = PlaylistInfoResult(0, 0)
    }
}
