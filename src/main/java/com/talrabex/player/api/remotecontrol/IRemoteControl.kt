/*
 * Hooks that let a remote control adjust media-session metadata and playback state through their
 * builders. A further callback receives the finished metadata and state. Every hook defaults to
 * doing nothing, so implementers override only what they need.
 */
package com.talrabex.player.api.remotecontrol

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.talrabex.player.api.servicecenter.IBaseService

interface IRemoteControl : IBaseService {

    /**
     * By default the builder is returned unchanged, so the result can be chained into the next
     * control.
     */
    fun update(remoteControlContext: RemoteControlContext, metaDataBuilder: MediaMetadataCompat.Builder): MediaMetadataCompat.Builder {
        return metaDataBuilder
    }

    fun update(remoteControlContext: RemoteControlContext, playbackStateBuilder: PlaybackStateCompat.Builder): PlaybackStateCompat.Builder {
        return playbackStateBuilder
    }

    fun onMetaDataAndPlaybackStateSet(remoteControlContext: RemoteControlContext, metaData: MediaMetadataCompat, playbackState: PlaybackStateCompat) {
    }

}
