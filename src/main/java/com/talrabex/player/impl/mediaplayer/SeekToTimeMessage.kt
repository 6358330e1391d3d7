package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.seek.SeekContext

import kotlin.jvm.internal.Lambda

/**
 * Formats a log line for seekToTime(). It shows the target time, the seek context and whether
 * seeking is allowed.
 */
class SeekToTimeMessage(
    private val seekTime: Long,
    private val context: SeekContext,
    private val canSeek: Boolean
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "seekToTime(), seekTime: ${this.seekTime}, context: ${this.context}, canSeek: ${this.canSeek}"
    }
}
