package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

/**
 * Formats a log line for seekTo() and includes the requested progress value as a float.
 */
class SeekToMessage(private val progress: Float) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "seekTo(), progress: ${this.progress}"
    }
}
