/*
 * Formats a log line for the start of playback and includes the given playable's string form.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.queue.item.IPlayable

import kotlin.jvm.internal.Lambda

class HandlePlayerStartMessage(private val playable: IPlayable) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "handlePlayStart(), playable: ${this.playable}"
    }
}
