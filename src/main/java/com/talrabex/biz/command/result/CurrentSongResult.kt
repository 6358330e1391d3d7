/*
 * Wraps a nullable track as a command result that always reports success and passes the same track
 * on as the base data.
 */
package com.talrabex.biz.command.result

import com.talrabex.biz.command.CommandResult
import com.talrabex.music.common.idl.entity.track.NetTrack

/**
 * 当前播放歌曲结果
 */
data class CurrentSongResult(val track: NetTrack?) : CommandResult(success = true, data = track) {

    val hasSong: Boolean get() = track != null

    companion object {
        fun of(track: NetTrack): CurrentSongResult = CurrentSongResult(track)
        /**
         * This still reports success, so callers should check hasSong rather than the success
         * flag.
         */
        fun empty(): CurrentSongResult = CurrentSongResult(null)
    }
}
