/*
 * Measures how a playable starts and logs one play-start event per start attempt for audio items.
 * A private player listener is attached in onRegister and removed in onUnRegister, and it feeds
 * three handlers. PLAYBACK_STATE_START stamps the start time and captures playback time and
 * progress, onRenderStart logs a success, and a failure or stop before rendering logs an error.
 * All logging goes through maybeLogPlayStartEvent, which needs a prior start stamp. reset clears
 * the per-attempt state after a failure, a stop, a queue item change or a completion in
 * single-loop mode.
 */
package com.talrabex.player.impl.tea.performance.av.start

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.VolumeInfo
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.tea.queueitem.performance.start.AudioPlayStartEventContext
import com.talrabex.player.api.tea.queueitem.performance.start.BasePlayStartEventContext
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService
import com.talrabex.player.impl.util.toInt
import java.util.concurrent.atomic.AtomicInteger

class PlayStartEventLogger(val playerSubType: PlayerSubType) : BaseAVPerformanceLoggerService(),
    IPlayStartEventLogger {

    /***************************************
     * field
     ***************************************/
    private var mHasLogPlayStartEvent = false

    /***************************************
     * logic field
     ***************************************/
    private var mIsRendered = false

    /**
     * Wall-clock milliseconds of PLAYBACK_STATE_START, set only for AUDIO or VIDEO; null means no
     * attempt is open and maybeLogPlayStartEvent logs nothing.
     */
    private var mPlaybackStateStartTime: Long? = null

    /**
     * Failures within one queue item; only onCurrentQueueItemChanged zeroes it, not reset and not
     * a success.
     */
    private val mPlayableFailedCount: AtomicInteger = AtomicInteger()

    /**
     * Volume info of the previous built event, kept across reset so loudness diffs compare
     * consecutive playables.
     */
    private var mLastVolumeInfo: VolumeInfo? = null

    /**
     * Playback time and progress read from playerController at PLAYBACK_STATE_START and attached
     * to the audio event.
     */
    private var mPlayStartTime: Int? = null

    private var mPlayStartProgress: Float? = null

    /***************************************
     * method
     ***************************************/
    private fun buildPlayableFailedCount(isSuccess: Boolean): Int {
        // A success reports 0 without clearing the counter, while each failure increments first,
        // so the first failure reports 1.
        return if (isSuccess) {
            0
        } else {
            mPlayableFailedCount.incrementAndGet()
        }
    }

    private fun buildPlayStartEvent(
        playable: IPlayable,
        avInfo: AVInfo?,
        error: BasePlayerError,
        duration: Long
    ): BasePlayStartEventContext? {
        // 1_000_000 is the code handleRenderStart passes for a successful start.
        val isSuccess = error.errorCode == 1_000_000

        val volumeInfo = playable.playSessionSate.volumeInfo

        val loudnessDiff = getLoudnessDiff(volumeInfo, mLastVolumeInfo)
        val targetLoudnessDiff = getTargetLoudnessDiff(volumeInfo, mLastVolumeInfo)

        // Updated before the type check, so a VIDEO playable, which yields no event, still becomes
        // the baseline for the next diff.
        mLastVolumeInfo = volumeInfo

        // Only AUDIO produces a context; null makes maybeLogPlayStartEvent return without logging
        // or setting the flag.
        return when (playable.playType) {
            PlayType.AUDIO -> {
                val successInt = isSuccess.toInt()
                val localErrorCode = error.errorCode
                val errorType = error.errorType
                /* 播放时长 */
                val durationInt = duration.toInt()
                /* 是否支持响度均衡 */
                val isVolumeNormalization = volumeInfo?.enableVolumeBalance().toInt()
                // Missing volume info reports 0.0 for each of the three loudness values.
                val targetLoudness = volumeInfo?.targetLoudness ?: 0.0f
                val loudness = volumeInfo?.loudness ?: 0.0f
                val predictTargetLoudness = volumeInfo?.predictTargetLoudness ?: 0.0f
                val playableFailedCount = buildPlayableFailedCount(isSuccess)
                AudioPlayStartEventContext(
                    successInt,
                    localErrorCode,
                    errorType,
                    durationInt,
                    isVolumeNormalization,
                    targetLoudness,
                    loudness,
                    loudnessDiff,
                    predictTargetLoudness,
                    targetLoudnessDiff,
                    playableFailedCount,
                    mPlayStartTime,
                    mPlayStartProgress
                ).apply {
                    // Passes the base service's eventContext, when non-null, to update on the new
                    // context.
                    eventContext?.let { this.update(it) }
                }
            }
            else -> null
        }
    }

    private fun getLoudnessDiff(
        currentVolumeInfo: VolumeInfo?,
        lastVolumeInfo: VolumeInfo?
    ): Float {
        // Example: a current loudness of -8.0 and a last loudness of -10.0, both valid, give 2.0;
        // a missing or invalid side gives 0.0.
        return if (currentVolumeInfo == null || lastVolumeInfo == null || !currentVolumeInfo.isValid || !lastVolumeInfo.isValid) {
            0.0f
        } else {
            currentVolumeInfo.loudness - lastVolumeInfo.loudness
        }
    }

    private fun getTargetLoudnessDiff(
        currentVolumeInfo: VolumeInfo?,
        lastVolumeInfo: VolumeInfo?
    ): Float {
        // Here a targetLoudness of exactly 0.0 on either side counts as absent, rather than the
        // isValid flag.
        return if (currentVolumeInfo == null || lastVolumeInfo == null || currentVolumeInfo.targetLoudness == 0.0f || lastVolumeInfo.targetLoudness == 0.0f) {
            0.0f
        } else {
            currentVolumeInfo.targetLoudness - lastVolumeInfo.targetLoudness
        }
    }

    private fun handlePlayFailed(playable: IPlayable, e: Throwable) {
        // Once rendering has started the start was already logged as a success, so a later failure
        // only resets.
        if (!mIsRendered) {
            maybeLogPlayStartEvent(playable, e.toPlayerError())
        }

        reset()
    }

    private fun handlePlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
        when (state) {
            PlaybackState.PLAYBACK_STATE_START -> {
                // VIDEO gets a start stamp too, though buildPlayStartEvent returns null for it.
                if (listOf(PlayType.AUDIO, PlayType.VIDEO).contains(playable.playType)) {
                    mPlaybackStateStartTime = System.currentTimeMillis()
                }

                mPlayStartTime = playerController?.playbackTime
                mPlayStartProgress = playerController?.playbackProgress
            }
            PlaybackState.PLAYBACK_STATE_STOPPED -> {
                if (!mIsRendered) {
                    // A stop before the first rendered frame is logged as a failed start with the
                    // fixed code 2100207.
                    maybeLogPlayStartEvent(playable, 2100207.toPlayerError())
                }

                reset()
            }
            else -> {
            }
        }
    }

    private fun handleRenderStart(playable: IPlayable) {
        // Set before logging so that a later failure or stop in this attempt does not log a second
        // event.
        mIsRendered = true

        maybeLogPlayStartEvent(playable, 1_000_000.toPlayerError())
    }

    private fun maybeLogPlayStartEvent(playable: IPlayable, e: BasePlayerError) {
        // No PLAYBACK_STATE_START since the last reset, so there is no duration to report.
        if (mPlaybackStateStartTime == null) {
            return
        }

        // Duration is the milliseconds from the start stamp to now; a start at 5000 and a render
        // at 5350 give 350.
        val playStartEvent = buildPlayStartEvent(
            playable,
            playerController?.getAVInfo(playerSubType),
            e,
            System.currentTimeMillis() - mPlaybackStateStartTime!!
        ) ?: return
        logQueueItemCombinableEvent(playable, playStartEvent)

        mHasLogPlayStartEvent = true
    }

    /**
     * Clears per-attempt state but keeps mPlayableFailedCount and mLastVolumeInfo.
     */
    private fun reset() {
        mIsRendered = false
        mPlaybackStateStartTime = null

        mHasLogPlayStartEvent = false

        mPlayStartTime = null
        mPlayStartProgress = null
    }

    /***************************************
     * method(override)
     ***************************************/
    override fun hasLogPlayStartEvent(): Boolean {
        return mHasLogPlayStartEvent
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If playerController is null here, no listener is attached and no events are logged.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        // Removes the listener before super.onUnRegister, the reverse of the registration order.
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }

    /***************************************
     * listener
     ***************************************/
    private val mPlayerListener = object : IPlayerListener {
        override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
            handlePlayFailed(playable, error)
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            handlePlaybackStateChanged(playable, state)
        }

        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart(playable)
        }

        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            // A new queue item restarts the failure count and drops any open attempt.
            mPlayableFailedCount.set(0)

            reset()
        }

        override fun onCompletion(playable: IPlayable) {
            // In SINGLE loop mode the same item replays, so reset lets the replay log its own
            // start event.
            if (playerController?.currentQueueLoopMode == QueueLoopMode.SINGLE) {
                reset()
            }
        }
    }

}
