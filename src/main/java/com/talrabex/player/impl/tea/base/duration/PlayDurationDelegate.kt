/*
 * Measures how long each queue item actually plays and splits that time into foreground and
 * background shares, plus shares scaled by playback speed. Player callbacks and app visibility
 * changes open a segment by stamping elapsed and uptime clocks when the player is really playing.
 * Stalls, pauses, stops, speed changes and visibility changes close the segment into a
 * PlayDuration. That PlayDuration is added to a per-item total keyed by queueItemId and sent to
 * listeners with a FinishStatus. playStartTime is the shared state linking the two halves, and it
 * is cleared after a segment is recorded so the same interval is not counted again.
 */
package com.talrabex.player.impl.tea.base.duration

import android.os.SystemClock
import androidx.collection.ArrayMap
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.util.ActivityMonitor
import java.util.Collections

class PlayDurationDelegate: BasePlayerControllerService(), IPlayDurationDelegate {
    /**
     * Multiplier that turns wall time into content time. It is read from the controller on prepare
     * (defaulting to 1) and replaced only after the old-speed segment has been closed.
     */
    private var playbackSpeed: Float = 1F
    /**
     * Start of the open segment; null means nothing is running, so getNewPlayDuration yields null
     * and nothing is reported.
     */
    private var playStartTime: PlayStartTime? = null;
    /**
     * Running totals per queueItemId. Entries are added by updateAudioPlayDuration and dropped
     * once the item has stopped.
     */
    private val playDuration: MutableMap<String, PlayDuration> =
        Collections.synchronizedMap(ArrayMap<String, PlayDuration>())
    private val mDurationListeners = mutableListOf<IPlayDurationListener>()
    /**
     * Decides whether the open segment is credited to foreground or background; it is flipped only
     * after the old segment is closed.
     */
    private var mIsForegroundNow:Boolean = !ActivityMonitor.isInBg()

    private val mVisibleStateChangeListener = object :
        ActivityMonitor.OnVisibleStateChangeListener {
        // Posts to the player thread so visibility handling runs alongside player callbacks; with
        // no controller the event is dropped.
        override fun onVisibleStateChanged(isResumed: Boolean) {
            playerController?.run {
                runInPlayerThread {
                    handleVisibleStateChanged(isResumed)
                }
            }
        }
    }

    private val playerListener = object : IPlayerListener {
        override fun onLoadStateChanged(playable: IPlayable, loadingState: LoadingState) {
            handleLoadStateChanged(loadingState)
        }

        override fun onPlaybackStateChanged(playable: IPlayable, playbackState: PlaybackState) {
            handlePlaybackStateChanged(playable, playbackState)
        }

        override fun onPlaybackSpeedChanged(playable: IPlayable?, speedData: PlaybackSpeedData) {
            handlePlaybackSpeedChanged(speedData.speed)
        }

        override fun onAfterPlayStop(playable: IPlayable) {
            handleOnAfterPlayStop(playable)
        }

        override fun onPrepared(playable: IPlayable) {
            playbackSpeed = playerController?.getPlaybackSpeed() ?: 1F
        }

    }

    /**
     * Clock readings are taken once so closing and reopening a segment can share identical
     * timestamps.
     */
    private fun handleLoadStateChanged(loadingState: LoadingState) {
        val elapsedMs = SystemClock.elapsedRealtime()
        val uptimeMs = SystemClock.uptimeMillis()
        when (loadingState) {
            LoadingState.LOAD_STATE_STALLED -> {
                updateAudioPlayDuration(elapsedMs, uptimeMs, FinishStatus.STALLED)
            }
            // A segment starts here only if the player is really playing and not loading, which
            // isPlayingState alone does not guarantee.
            LoadingState.LOAD_STATE_PLAYABLE, LoadingState.LOAD_STATE_RENDER_START -> {
                maybeUpdatePlayStartTime(elapsedMs, uptimeMs)
            }
            else -> {

            }
        }
    }

    private fun handleOnAfterPlayStop(playable: IPlayable) {
        // After this, getPlayDuration returns null for the stopped item.
        playDuration.remove(playable.queueItemId)
    }

    private fun handlePlaybackSpeedChanged(speed: Float) {
        val elapsedMs = SystemClock.elapsedRealtime()
        val uptimeMs = SystemClock.uptimeMillis()
        // 先记录变化前的时间
        updateAudioPlayDuration(elapsedMs, uptimeMs, FinishStatus.SPEED_CHANGE)
        // 再记录变化后的时间
        maybeUpdatePlayStartTime(elapsedMs, uptimeMs)
        // Stored last so the closed segment used the old speed and the next one is scaled by the
        // new one, e.g. 10 s at 1.0 gives 10000 actual before switching to 2.0.
        this.playbackSpeed = speed
    }

    private fun handlePlaybackStateChanged(playable: IPlayable?, playbackState: PlaybackState) {
        val elapsedMs = SystemClock.elapsedRealtime()
        val uptimeMs = SystemClock.uptimeMillis()

        when (playbackState) {
            PlaybackState.PLAYBACK_STATE_PLAYING -> {
                maybeUpdatePlayStartTime(elapsedMs, uptimeMs, playbackState)
            }
            PlaybackState.PLAYBACK_STATE_PAUSED -> {
                // A pause reason the mapping does not recognise, or a null controller, is reported
                // as plain PAUSE.
                val status = toOverStatus(playerController?.getPauseReason())
                updateAudioPlayDuration(elapsedMs, uptimeMs, status)
            }
            PlaybackState.PLAYBACK_STATE_STOPPED -> {
                // 状态是stop时，需要改变上报状态
                val finishStatus = getService(IPlayableStateDelegate::class.java)?.getQueueItemEventContext()?.finishStatus
                updateAudioPlayDuration(elapsedMs, uptimeMs, finishStatus ?: FinishStatus.FINISHED)
            }
            else -> {}
        }
    }

    // 处理前后台切换的changed
    internal fun handleVisibleStateChanged(isForegroundNow: Boolean) {
        val elapsedMs = SystemClock.elapsedRealtime()
        val uptimeMs = SystemClock.uptimeMillis()
        // 先记录变化前的时间
        val status = if (isForegroundNow) {
            FinishStatus.FOREGROUND
        } else {
            FinishStatus.BACKGROUND
        }
        // The closed interval is credited using the old foreground flag, while status names the
        // new state.
        updateAudioPlayDuration(elapsedMs, uptimeMs, status)
        mIsForegroundNow = isForegroundNow
        // 再记录变化后的时间
        maybeUpdatePlayStartTime(elapsedMs, uptimeMs)
    }
    
    private fun isRealPlaying(playbackState: PlaybackState?): Boolean {
        // With no controller this is false, so no segment can start.
        return playerController?.let { player ->
            (playbackState?.isPlayingState() == true || player.isPlaying()) && !player.isLoading()
        } ?: false
    }

    private fun maybeUpdatePlayStartTime(elapsedMs: Long, uptimeMs: Long, playbackState: PlaybackState? = null) {
        if (isRealPlaying(playbackState)) {
            // When the player is not really playing, any existing start stamp is kept as it was.
            playStartTime = PlayStartTime(elapsedMs, uptimeMs)
        }
    }

    private fun toOverStatus(pauseReason: PauseReason?): FinishStatus {
        return when (pauseReason) {
            PauseReason.AudioFocusLoss -> FinishStatus.AUDIO_FOCUS_LOSS
            PauseReason.LyricsPause -> FinishStatus.LYRICS_PAUSE
            PauseReason.TimeOff -> FinishStatus.SLEEP_TIME_OUT
            is PauseReason.VideoFocus -> {
                // A video-focus pause counts as leaving the player when an activity is resumed,
                // and as background otherwise.
                if (ActivityMonitor.isResume()) {
                    FinishStatus.LEAVE_PLAYER
                } else {
                    FinishStatus.BACKGROUND
                }
            }
            PauseReason.ChangePlayerPause -> FinishStatus.CHANGE_PLAYER
            PauseReason.PhoneRing -> FinishStatus.PHONE_RING
            PauseReason.PhoneOffHook -> FinishStatus.PHONE_OFF_HOOK
            PauseReason.BlockApp -> FinishStatus.BLOCK_APP
            PauseReason.CloseFloatBtn -> FinishStatus.CLOSE_FLOATING_PLAYER
            PauseReason.BackToFeed -> FinishStatus.SUB_PLAYER_SWITCH
            else -> FinishStatus.PAUSE
        }
    }

    /**更新当前item的播放时长**/
    private fun updateAudioPlayDuration(
        elapsedMs: Long,
        uptimeMs: Long,
        status: FinishStatus
    ) {
        val current = playerController?.getCurrentPlayable()
        // Skipped items leave playStartTime untouched, so that segment stays open.
        if (current == null || !current.needReportPlayEvent()) {
            return
        }

        // Returns early when no segment is open, so repeated pause or stall events report nothing.
        val duration = getNewPlayDuration(elapsedMs, uptimeMs) ?: return
        playStartTime = null
        val identify = current.queueItemId
        // Uses PlayDuration's plus with the previous total, which is null for the item's first
        // segment.
        playDuration[identify] = duration + playDuration[identify]
        // 通知
        notifyPlayOver(current, duration, status)

    }

    /**
     * elapsedRealtime counts deep sleep and uptimeMillis does not, so remainDuration leaves out
     * time the device slept. Example: start at 5000, now 15000, speed 1.5, foreground gives
     * duration 10000, actual 15000, foreDur 10000, bgDur 0.
     */
    override fun getNewPlayDuration(elapseMs: Long, uptimeMs: Long): PlayDuration? {
        val startTime = playStartTime ?: return null

        val duration = elapseMs - startTime.elapsedMs
        val remainDuration = uptimeMs - startTime.uptimeMs

        // Float product truncated by toInt below, e.g. 333 ms at 1.25 gives 416.
        val actualDuration = duration * playbackSpeed
        val (foreDur, bgDur) = if (mIsForegroundNow) {
            duration to 0L
        } else {
            0L to duration
        }
        val (actualForeDur, actualBgDur) = if (mIsForegroundNow) {
            actualDuration to 0f
        } else {
            0f to actualDuration
        }
        return PlayDuration(
            duration.toInt(),
            actualDuration.toInt(),
            foreDur.toInt(),
            bgDur.toInt(),
            actualForeDur.toInt(),
            actualBgDur.toInt(),
            remainDuration.toInt()
        )
    }

    override fun addListener(listener: IPlayDurationListener) {
        // Duplicate registrations are ignored, so each listener gets one callback per segment.
        if (!mDurationListeners.contains(listener)) {
            mDurationListeners.add(listener)
        }
    }

    override fun removeListener(listener: IPlayDurationListener) {
        mDurationListeners.remove(listener)
    }


    override fun getPlayDuration(playableId: String): PlayDuration? {
        return playDuration[playableId]
    }

    private fun notifyPlayOver(playable: IPlayable?, duration: PlayDuration, status: FinishStatus) {
        playable ?: return
        // Listeners run synchronously in registration order on the caller's thread.
        for (listener in mDurationListeners) {
            listener.onPlayOver(playable, duration, status)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // Both hooks must be attached here and detached in onUnRegister, or callbacks keep
        // reaching this delegate.
        playerController?.addPlayerListener(playerListener)
        ActivityMonitor.addOnVisibleStateChangeListener(mVisibleStateChangeListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(playerListener)
        ActivityMonitor.removeOnVisibleStateChangeListener(mVisibleStateChangeListener)
        // Duration listeners are cleared but the per-item totals are kept.
        mDurationListeners.clear()
    }
}
