/*
 * Exposes the player's mPlayStartTime as a zero-argument function. It reads the value on each
 * call, and the value may be null.
 */
package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

class PlayStartTimeProvider(private val player: MediaPlayer) : Lambda<Int?>(0), () -> Int? {
    override fun invoke(): Int? {
        return this.player.mPlayStartTime
    }
}
