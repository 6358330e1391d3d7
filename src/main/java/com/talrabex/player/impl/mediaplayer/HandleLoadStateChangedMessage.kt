/*
 * Formats a log line for a load-state change, pairing the new loading state with the player's
 * current playable.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.LoadingState

import kotlin.jvm.internal.Lambda

class HandleLoadStateChangedMessage(
    private val loadState: LoadingState,
    private val player: MediaPlayer
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // mCurrentPlayable is read when invoke runs, not at construction, so the line shows the
        // player's playable at logging time.
        return "handleLoadStateChanged(), loadState: " + this.loadState + ", mCurrentPlayable: " + this.player.mCurrentPlayable
    }
}
