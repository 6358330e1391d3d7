/*
 * Defines a listener for playback data: metadata changes, playback state with duration and speed
 * (1f by default), and queue updates with a title.
 */
package com.talrabex.music.car.adaption.common

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

/**
 * 数据变化监听
 */
interface AudioPlaybackListener {
    fun onMediaChanged(metadata: MediaMetadataCompat?)

    fun onAudioPlaybackState(playbackState: Int, duration: Long, speed: Float = 1f)

    fun onAudioPlaylist(queue: MutableList<MediaSessionCompat.QueueItem>?, title: String?)
}
