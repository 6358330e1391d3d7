package com.talrabex.music.car.adaption.common

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * Player state as MediaStateRecorder keeps it; STATE_NONE while nothing is queued.
 */
object StateContent {
    const val STATE_NONE = 0
    const val STATE_PLAYING = 1
    const val STATE_PAUSED = 2
    const val STATE_STOPPED = 3
    const val STATE_ERROR = 4

    fun of(item: IQueueItem?, state: PlaybackState): Int = when {
        item == null -> STATE_NONE
        state.isPlayingState() -> STATE_PLAYING
        state == PlaybackState.PLAYBACK_STATE_PAUSED -> STATE_PAUSED
        state == PlaybackState.PLAYBACK_STATE_STOPPED -> STATE_STOPPED
        else -> STATE_ERROR
    }
}
