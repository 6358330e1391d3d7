/*
 * Holds an optional playlist name and a start index for a command that plays a UGC playlist.
 */
package com.talrabex.biz.command.params

import com.talrabex.biz.command.ICommandParams

/**
 * 播放 UGC 歌单参数
 */
data class PlayUGCPlaylistParams(
    val playlistName: String? = null,
    val startIndex: Int = 2,
) : ICommandParams {

    /**
     * An omitted playlist name prints as null.
     */
    override fun toDebugString(): String {
        return "PlayUGCPlaylistParams(playlistName=$playlistName, startIndex=$startIndex)"
    }
}
