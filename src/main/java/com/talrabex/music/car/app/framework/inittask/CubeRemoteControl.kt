/*
 * Remote-control layer that forwards media session updates to an optional platform hook. Each
 * override fetches the platform's `customMediaSessionCallback` and, if one exists along with a
 * player controller, passes it the context, data and `mSessionAdapter`. With no callback or no
 * controller, nothing is forwarded. The builder overloads still return the builder they were
 * given.
 */
package com.talrabex.music.car.app.framework.inittask

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talrabex.music.car.adaption.common.MediaSessionCallback
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.player.api.remotecontrol.BaseRemoteControl
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.RemoteControlContext

class CubeRemoteControl(adapter: IRemoteControlAdapter) : BaseRemoteControl(adapter) {

    override fun onMetaDataAndPlaybackStateSet(
        context: RemoteControlContext,
        metaData: MediaMetadataCompat,
        playbackState: PlaybackStateCompat
    ) {
        // The callback is looked up again on every call, so a platform change is picked up without
        // caching.
        val customMediaSessionCallback: MediaSessionCallback? = PlatformLoader.getPlatform().customMediaSessionCallback
        // Because of the safe call, `getPlayerController()` is evaluated only when a callback
        // exists; if it returns null, the elvis `return` exits before the callback runs.
        customMediaSessionCallback?.onMetaDataAndPlaybackStateSet(
            context,
            metaData,
            playbackState,
            getPlayerController() ?: return,
            mSessionAdapter
        )
    }

    override fun update(
        context: RemoteControlContext,
        metaDataBuilder: MediaMetadataCompat.Builder
    ): MediaMetadataCompat.Builder {
        // A null player controller returns the builder untouched; the same builder object is
        // returned whether or not the callback ran.
        PlatformLoader.getPlatform().customMediaSessionCallback?.onUpdate(
            context,
            metaDataBuilder,
            getPlayerController() ?: return metaDataBuilder,
            mSessionAdapter
        )
        return metaDataBuilder
    }

    override fun update(
        context: RemoteControlContext,
        playbackStateBuilder: PlaybackStateCompat.Builder
    ): PlaybackStateCompat.Builder {
        PlatformLoader.getPlatform().customMediaSessionCallback?.onUpdate(
            context,
            playbackStateBuilder,
            getPlayerController() ?: return playbackStateBuilder,
            mSessionAdapter
        )
        return playbackStateBuilder
    }


}
