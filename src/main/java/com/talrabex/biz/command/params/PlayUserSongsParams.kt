/*
 * Wraps the playback start position for a user songs command, defaulting to index 0.
 */
package com.talrabex.biz.command.params

import com.talrabex.biz.command.ICommandParams

/**
 * 播放用户单曲参数
 */
data class PlayUserSongsParams(
    val startIndex: Int = 0
) : ICommandParams {

    override fun toDebugString(): String {
        return "PlayUserSongsParams(startIndex=$startIndex)"
    }
}
