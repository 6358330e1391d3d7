package com.talrabex.player.impl.remotecontrol

import android.support.v4.media.session.PlaybackStateCompat
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerController

/**
 * A null controller or a missing load state reports STOPPED, so the session never shows playback
 * without a controller.
 */
fun IPlayerController?.getPlaybackStateCompat(): Int {
    if (this == null) return PlaybackStateCompat.STATE_STOPPED
    val loadState = loadState ?: return PlaybackStateCompat.STATE_STOPPED
    return (finalPlaybackState to loadState).toPlaybackStateCompat()
}

/**
 * Loading takes priority over playback state: a PLAYING track that is still loading reports
 * PAUSED. START maps to PAUSED, and ERROR maps to STOPPED.
 */
fun Pair<PlaybackState, LoadingState>.toPlaybackStateCompat(): Int = when {
    second.isLoading -> PlaybackStateCompat.STATE_PAUSED
    else -> when (first) {
        PlaybackState.PLAYBACK_STATE_START -> PlaybackStateCompat.STATE_PAUSED
        PlaybackState.PLAYBACK_STATE_PLAYING -> PlaybackStateCompat.STATE_PLAYING
        PlaybackState.PLAYBACK_STATE_PAUSED -> PlaybackStateCompat.STATE_PAUSED
        PlaybackState.PLAYBACK_STATE_STOPPED -> PlaybackStateCompat.STATE_STOPPED
        PlaybackState.PLAYBACK_STATE_ERROR -> PlaybackStateCompat.STATE_STOPPED
    }
}
