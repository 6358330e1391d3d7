/*
 * Adapts the car platform's media-session callbacks to the player. It supplies fixed session
 * settings and leaves most transport commands empty. On skip-to-previous it asks the player thread
 * for the previous playable and shows a toast when there is none. setPlayController must run
 * before skip-to-previous can find a controller; until then the controller is null and the toast
 * is shown. The two onUpdate hooks pass their builders through unchanged, the session is made
 * active after metadata and playback state are set, and the class is open so subclasses can
 * override these defaults.
 */
package com.talrabex.music.car.adaption.platform

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast
import com.talrabex.music.car.adaption.R
import com.talrabex.music.car.adaption.common.MediaSessionCallback
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.getPrePlayable
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.MediaSessionPlaybackTimeUpdateConfig
import com.talrabex.player.api.remotecontrol.RemoteControlContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

open class DefaultMediaSessionCallback : MediaSessionCallback {
    /**
     * Main-dispatcher scope, so the coroutine in onSkipToPrevious logs and shows its toast on the
     * main thread while the lookup itself runs on the player thread.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set through setPlayController; only onSkipToPrevious uses it for work, while onSkipToNext
     * just logs it.
     */
    protected var playerController: IPlayerController? = null

    companion object{
        const val TAG = "DefaultMediaSessionCallback"
    }

    override fun setPlayController(playerController: IPlayerController) {
        this.playerController = playerController
    }

    override fun getSessionName(): String {
        return "session_luna_music"
    }

    override fun enableMediaBrowserService(): Boolean {
        return true
    }

    override fun needBindServiceWhenInit(): Boolean {
        return false
    }

    override fun enableMediaSessionIfMediaBrowserServiceDisabled(): Boolean {
        return false
    }

    override fun onCommand(command: String, args: Bundle?, cb: ResultReceiver?) {
        super.onCommand(command, args, cb)
    }

    override fun getMediaSessionPlaybackTimeUpdateConfig(): MediaSessionPlaybackTimeUpdateConfig? {
        return MediaSessionPlaybackTimeUpdateConfig()
    }

    /**
     * Builds a new one-entry mutable map on each call, so a caller that edits the result does not
     * change what later calls return.
     */
    override fun getAccessPackageWhiteList(): MutableMap<String, String> {
        return mutableMapOf("com.mega.icmdispatcher" to "dongfeng")
    }

    /**
     * Suspends the caller until runInPlayerThread runs its block, then resumes with
     * getPrePlayable's result, which may be null.
     */
    private suspend fun IPlayerController.getPrePlayableSync() = suspendCancellableCoroutine<IPlayable?> { cont ->
        runInPlayerThread {
            cont.resume(it.getPrePlayable())
        }
        cont.invokeOnCancellation {
            // Nothing to release on cancellation.
        }
    }

    override fun onPlay() {
    }

    override fun onSeekTo(position: Long) {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onSkipToNext() {
        CubeLogger.d(TAG, "onSkipToNext playerController:$playerController")
    }

    override fun onSkipToPrevious() {
        // If playerController is null, the safe call yields null and the toast is shown, just as
        // when there is no previous playable.
        mainScope.launch {
            val result = playerController?.getPrePlayableSync()
            CubeLogger.d(TAG, "onSkipToPrevious result:$result")
            result?.let {

            } ?: run {
                Toast.makeText(
                    CubeContext.application,
                    R.string.adaption_player_cannot_prev,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
    }

    override fun onUpdate(
        remoteControlContext: RemoteControlContext,
        metaDataBuilder: MediaMetadataCompat.Builder?,
        playerController: IPlayerController,
        adapter: IRemoteControlAdapter
    ): MediaMetadataCompat.Builder? {
        // Returns the builder it was given, so the metadata is used as is unless a subclass
        // overrides this.
        return metaDataBuilder
    }

    override fun onUpdate(
        remoteControlContext: RemoteControlContext,
        playbackStateBuilder: PlaybackStateCompat.Builder?,
        playerController: IPlayerController,
        adapter: IRemoteControlAdapter
    ): PlaybackStateCompat.Builder? {
        return playbackStateBuilder
    }

    override fun onMetaDataAndPlaybackStateSet(
        remoteControlContext: RemoteControlContext,
        metaData: MediaMetadataCompat?,
        playbackState: PlaybackStateCompat?,
        playerController: IPlayerController,
        adapter: IRemoteControlAdapter
    ) {
        // Marks the session active once metadata and playback state have been set; when
        // adapter.session is null, nothing happens.
        adapter.session?.isActive = true
    }
}
