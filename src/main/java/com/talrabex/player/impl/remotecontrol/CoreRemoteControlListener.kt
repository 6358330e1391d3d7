/*
 * Bridges media-session callbacks and headphone-unplug broadcasts to the player controller. Each
 * play, pause, stop, skip and seek is posted onto the player thread. At construction, a
 * noisy-audio receiver is registered on an IO thread. Release sets a flag under the same lock, so
 * a registration that runs after release is skipped and one that already ran is undone. During a
 * preview, seeks are clamped to the preview window; a seek past its end restarts the track,
 * advances or parks at the window's end. Rating changes go to the config service looked up by
 * mBid.
 */
package com.talrabex.player.impl.remotecontrol

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.RatingCompat
import android.view.KeyEvent
import androidx.annotation.Keep
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.isPreview
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter
import com.talrabex.player.api.remotecontrol.RemoteControlListener
import com.talrabex.player.api.remotecontrol.getRemoteControlConfigService
import com.talrabex.player.impl.playercontroller.PlayerController
import com.talrabex.player.impl.util.ContextUtil
import io.reactivex.schedulers.Schedulers

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
class CoreRemoteControlListener(
        adapter: IRemoteControlAdapter,
        private val mBid: String) : RemoteControlListener(adapter) {
    override val name: String
        get() = "CoreRemoteControlListener"

    /**
     * 处理耳机被拔掉
     */
    private val mNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Goes through the same player-thread path as a session pause, so the reason recorded
            // is MediaSession rather than a separate unplug reason.
            pause(PauseReason.MediaSession)
        }
    }

    /**
     * Both flags are only read and written inside synchronized(mNoisyReceiver), which orders the
     * IO-thread registration against release.
     */
    private var mReceiverRegistered = false
    private var mReleased = false

    init {
        initNoisyReceiver()
    }

    private fun initNoisyReceiver() {
        // Registration runs later on an IO thread; if release has already run, mReleased blocks
        // it, so the receiver is not left registered afterwards.
        Schedulers.io().scheduleDirect {
            val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            synchronized(mNoisyReceiver) {
                if (!mReleased) {
                    ContextUtil.context.registerReceiver(mNoisyReceiver, filter)
                    mReceiverRegistered = true
                }
            }
        }
    }

    private fun handleCollectOrUnCollectCommand(hasHeart: Boolean) {
        // If no config service exists for mBid, the command is dropped silently.
        getRemoteControlConfigService(mBid)?.handleCollectOrUnCollectCommand()
    }

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        RemoteControlLogger.logI(name) {
            "BachMediaSession-> onMediaButtonEvent"
        }
        // A null intent or a missing key event returns false, reporting the event as unhandled.
        mediaButtonEvent ?: return false
        val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        keyEvent ?: return false
        // Each key code is only logged here; the return value and any dispatch come from the
        // superclass call below.
        when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_HEADSETHOOK -> {
                RemoteControlLogger.logI(name) {
                    "KEYCODE_HEADSETHOOK"
                }
            }
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                RemoteControlLogger.logI(name) {
                    "KEYCODE_MEDIA_PLAY_PAUSE"
                }
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                RemoteControlLogger.logI(name) {
                    "KEYCODE_MEDIA_PLAY"
                }
            }
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                RemoteControlLogger.logI(name) {
                    "KEYCODE_MEDIA_STOP"
                }
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                RemoteControlLogger.logI(name) {
                    "KEYCODE_MEDIA_PAUSE"
                }
            }
            KeyEvent.KEYCODE_MEDIA_NEXT -> {
                RemoteControlLogger.logI(name) {
                    "KEYCODE_MEDIA_NEXT"
                }
            }
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                RemoteControlLogger.logI(name) {
                    "KEYCODE_MEDIA_PREVIOUS"
                }
            }
        }

        return super.onMediaButtonEvent(mediaButtonEvent)
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        // playerController is checked again inside the block because the block runs later, on the
        // player thread.
        playerController?.executor?.runInPlayerThread {
            playerController?.playNext(PlayReason.MediaSession)
        }
    }

    override fun onPlay() {
        super.onPlay()
        play(PlayReason.MediaSession)
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        playerController?.executor?.runInPlayerThread {
            playerController?.playPrev(PlayReason.MediaSession)
        }
    }

    override fun onSeekTo(time: Long) {
        super.onSeekTo(time)
        // Seeks are routed through seekToTime so that preview limits apply to session seeks as
        // well.
        seekToTime(time)
    }

    override fun onStop() {
        super.onStop()
        playerController?.executor?.runInPlayerThread {
            playerController?.stop(StopReason.MediaSessionStop)
        }
    }

    override fun onPause() {
        super.onPause()
        pause(PauseReason.MediaSession)
    }

    override fun onSetRating(compat: RatingCompat?) {
        RemoteControlLogger.logI(name) {
            "onSetRating, hasHeart: ${compat?.hasHeart()}"
        }
        RemoteControlLogger.logI(name) {
            "getCurrentStackTrace"
        }
        // A non-null rating is handled here and the superclass is never called; only a null rating
        // falls through to super.
        compat?.run {
            handleCollectOrUnCollectCommand(hasHeart())
        }
        if (compat == null) {
            super.onSetRating(compat)
            return
        }
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        // Plays the queue item whose queueItemId equals mediaId; if realQueue is null or nothing
        // matches, nothing changes. super runs right after posting, without waiting for this
        // block.
        PlayerController.runInPlayerThread { controller ->
            val queueItem = controller.realQueue?.firstOrNull {
                mediaId == it.queueItemId
            } ?: return@runInPlayerThread
            controller.setCurrentQueueItem(queueItem)
            controller.play(PlayReason.MediaSession)
        }
        super.onPlayFromMediaId(mediaId, extras)
    }

    private fun play(reason: PlayReason) {
        playerController?.executor?.runInPlayerThread {
            playerController?.play(reason)
        }
    }

    /**
     * Not private, because the noisy receiver and outside callers use it to pause with a given
     * reason.
     */
    fun pause(reason: PauseReason) {
        playerController?.executor?.runInPlayerThread {
            playerController?.pause(reason)
        }
    }

    override fun release() {
        super.release()
        synchronized(mNoisyReceiver) {
            // Set before unregistering, so a registration still queued on the IO thread sees it
            // and skips.
            mReleased = true
            if (mReceiverRegistered) {
                ContextUtil.context.unregisterReceiver(mNoisyReceiver)
                mReceiverRegistered = false
            }
        }
    }

    private fun seekToTime(time: Long) {
        playerController?.runInPlayerThread {
            // Only preview playback is clamped; a full track seeks straight to the requested time.
            if (!it.isPreview()) {
                it.seekToTime(time)
                return@runInPlayerThread
            }
            val playable = it.currentQueueItem.asPlayable()
            val previewStartTime = playable?.previewStartTime?.toLong()
            val previewEndTime = playable?.previewEndTime?.toLong()
            // If either bound is missing, the seek is passed through unclamped.
            if (previewStartTime == null || previewEndTime == null) {
                it.seekToTime(time)
            } else {
                // With a window of 30000 to 60000, a request of 10000 seeks to 30000, 45000 seeks
                // to 45000, and 70000 goes to handleSeekOutOfPreviewArea.
                when {
                    //小于预览区域
                    time < previewStartTime -> {
                        it.seekToTime(previewStartTime)
                    }
                    //大于预览区域
                    time > previewEndTime -> {
                        handleSeekOutOfPreviewArea(it, previewEndTime)
                    }
                    //在预览区域
                    else -> {
                        it.seekToTime(time)
                    }
                }
            }
        }
    }

    private fun handleSeekOutOfPreviewArea(
            it: IPlayerController,
            previewEndTime: Long
    ) {
        // If playing in SINGLE loop mode, the track restarts at 0. If playing in any other mode,
        // it advances with the NotificationSeekOutOfPreviewArea reason. If paused, it parks at
        // previewEndTime.
        if (it.isPlaying()) {
            if (it.currentQueueLoopMode == QueueLoopMode.SINGLE) {
                it.seekToTime(0)
            } else {
                it.playNext(PlayReason.NotificationSeekOutOfPreviewArea)
            }
        } else {
            it.seekToTime(previewEndTime)
        }
    }
}
