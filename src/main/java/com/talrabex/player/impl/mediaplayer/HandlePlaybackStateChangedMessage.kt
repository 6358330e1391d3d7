/*
 * Formats a log line for a playback-state change, showing both the incoming state and the player's
 * recorded state.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.PlaybackState

import kotlin.jvm.internal.Lambda

class HandlePlaybackStateChangedMessage(
    private val playbackState: PlaybackState,
    private val player: MediaPlayer
) : Lambda<String>(0), () -> String {
    /**
     * Both player fields are read when invoke runs, so the recorded state and playable are those
     * at logging time, next to the new state.
     */
    override fun invoke(): String =

        "handlePlaybackStateChanged(), playbackState: ${this.playbackState}" +
                "， mPlaybackState： ${this.player.mPlaybackState}" +
                ", mCurrentPlayable: ${this.player.mCurrentPlayable}"
}
