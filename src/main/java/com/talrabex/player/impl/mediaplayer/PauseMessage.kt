/*
 * Formats a log line for pause(). It shows the pause reason, the player's playback state and
 * whether the player already reports being paused.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.model.PauseReason

import kotlin.jvm.internal.Lambda

class PauseMessage(private val reason: PauseReason, private val player: MediaPlayer) :
    Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // isPaused() and mPlaybackState are read when invoke runs.
        return "pause(), pauseReason: ${this.reason}, mPlaybackState: ${this.player.mPlaybackState}, isAlreadyPaused=${this.player.isPaused()}"
    }
}
