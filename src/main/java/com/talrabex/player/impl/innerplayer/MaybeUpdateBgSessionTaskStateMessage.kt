/*
 * Lazy log message recording the playback state during a background session update.
 */
package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.mediaplayer.PlaybackState

private class MaybeUpdateBgSessionTaskStateMessage(
    private val state: PlaybackState
) : () -> String {
    /**
     * The state is formatted only when the message is invoked.
     */
    override fun invoke(): String {
        return "maybeUpdateBgSessionTaskState(), state: $state"
    }
}
