/*
 * Logs the remote-control commands that a media session delivers, and leaves the real handling to
 * subclasses. The abstract class extends BaseMediaSessionCallback and overrides most callbacks
 * only to write an info log tagged with `name`. Each override is marked @CallSuper, so subclasses
 * call super and keep that log line before acting through `playerController`. The controller is
 * fetched from ServiceCenter by the adapter's bid on every read, so it may be null.
 * onMediaButtonEvent turns any Throwable from the superclass handling into a false result, and
 * release is an empty hook for subclasses.
 */
package com.talrabex.player.api.remotecontrol

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.BaseMediaSessionCallback

import androidx.annotation.CallSuper

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.remotecontrol.RemoteControlLogger
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * <p>
 *   远程控制回调基类，记录接收到的远程控制指令，子类负责具体处理
 * </p>
 */
 abstract class RemoteControlListener(protected val adapter: IRemoteControlAdapter) : BaseMediaSessionCallback() {

    /**
     * Tag passed to every log call in this class; subclasses override it so their log lines can be
     * told apart.
     */
    protected open val name = "RemoteControlListener"

    /**
     * Fetched again on every read, keyed by adapter.bid, so it reflects whatever controller
     * service is registered at that moment and can be null; callers need to handle null each time.
     */
    protected val playerController: IPlayerController?
        get() = ServiceCenter.get(adapter.bid, IPlayerControllerService::class.java)

    @CallSuper
    override fun onAddQueueItem(description: MediaDescriptionCompat?) {
        RemoteControlLogger.logI(name) { "onAddQueueItem  description = $description" }
    }

    @CallSuper
    override fun onAddQueueItem(description: MediaDescriptionCompat?, index: Int) {
        RemoteControlLogger.logI(name) { "onAddQueueItem  description = $description index = $index" }
    }

    /**
     * Unlike the other callbacks, this one writes no log, and the ResultReceiver is left untouched
     * here.
     */
    @CallSuper
    override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
    }

    @CallSuper
    override fun onCustomAction(action: String?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onCustomAction  action = $action extras = $extras" }
    }

    @CallSuper
    override fun onFastForward() {
        RemoteControlLogger.logI(name) { "onFastForward" }
    }

    @CallSuper
    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        // The superclass decides whether the media button intent is handled; the boolean it
        // returns is passed through unchanged.
        return try {
            super.onMediaButtonEvent(mediaButtonEvent)
        } catch (t: Throwable) {
            t.ensureNotReachHere("Try to handle onMediaButtonEvent but failed with exception.")
            false
        }
    }

    @CallSuper
    override fun onPause() {
        RemoteControlLogger.logI(name) { "onPause" }
    }

    @CallSuper
    override fun onPlay() {
        RemoteControlLogger.logI(name) { "onPlay" }
    }

    @CallSuper
    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onPlayFromMediaId mediaId = $mediaId extras = $extras" }
    }

    @CallSuper
    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onPlayFromSearch query = $query extras = $extras" }
    }

    @CallSuper
    override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onPlayFromUri uri = $uri extras = $extras" }
    }

    @CallSuper
    override fun onPrepare() {
        RemoteControlLogger.logI(name) { "onPrepare" }
    }

    @CallSuper
    override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onPrepareFromMediaId mediaId = $mediaId extras = $extras" }
    }

    @CallSuper
    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onPrepareFromSearch query = $query extras = $extras" }
    }

    @CallSuper
    override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onPrepareFromUri uri = $uri extras = $extras" }
    }

    @CallSuper
    override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
        RemoteControlLogger.logI(name) { "onRemoveQueueItem  description = $description" }
    }

    /**
     * The index is logged as given, with no range check against any queue.
     */
    @CallSuper
    override fun onRemoveQueueItemAt(index: Int) {
        RemoteControlLogger.logI(name) { "onRemoveQueueItemAt  index = $index" }
    }

    @CallSuper
    override fun onRewind() {
        RemoteControlLogger.logI(name) { "onRewind" }
    }

    /**
     * As in MediaSessionCompat.Callback, pos is the requested playback position in milliseconds.
     */
    @CallSuper
    override fun onSeekTo(pos: Long) {
        RemoteControlLogger.logI(name) { "onSeekTo pos = $pos" }
    }

    @CallSuper
    override fun onSetCaptioningEnabled(enabled: Boolean) {
        RemoteControlLogger.logI(name) { "onSetCaptioningEnabled  enabled = $enabled" }
    }

    @CallSuper
    override fun onSetRating(rating: RatingCompat?) {
        RemoteControlLogger.logI(name) { "onSetRating rating = $rating" }
    }

    @CallSuper
    override fun onSetRating(rating: RatingCompat?, extras: Bundle?) {
        RemoteControlLogger.logI(name) { "onSetRating  uri = $rating extras = $extras" }
    }

    /**
     * The value is one of PlaybackStateCompat's REPEAT_MODE_* constants and is logged as a raw
     * int.
     */
    @CallSuper
    override fun onSetRepeatMode(repeatMode: Int) {
        RemoteControlLogger.logI(name) { "onSetRepeatMode  repeatMode = $repeatMode" }
    }

    @CallSuper
    override fun onSetShuffleMode(shuffleMode: Int) {
        RemoteControlLogger.logI(name) { "onSetShuffleMode  shuffleMode = $shuffleMode" }
    }

    @CallSuper
    override fun onSkipToNext() {
        RemoteControlLogger.logI(name) { "onSkipToNext" }
    }

    @CallSuper
    override fun onSkipToPrevious() {
        RemoteControlLogger.logI(name) { "onSkipToPrevious" }
    }

    /**
     * The id is a queue item id, as in MediaSessionCompat.QueueItem, not a position in the queue.
     */
    @CallSuper
    override fun onSkipToQueueItem(id: Long) {
        RemoteControlLogger.logI(name) { "onSkipToQueueItem id = $id" }
    }

    @CallSuper
    override fun onStop() {
        RemoteControlLogger.logI(name) { "onStop" }
    }

    @CallSuper
    open fun release() {
    }
}
