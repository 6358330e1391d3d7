/*
 * Measures audio stalls during playback and logs each one as a block event for the current queue
 * item. A player listener, added on register and removed on unregister, feeds load, playback, seek
 * and lifecycle callbacks into shared fields. After rendering has started, a stall records a start
 * time and play type. Recovery, stop or a play error turns the pending stall into an event with
 * its length, a seeking flag, the finish reason and play-duration figures. The state resets on
 * stop, error, item change and single-loop completion.
 */
package com.talrabex.player.impl.tea.performance.av.block

import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.tea.BlockFinishReason
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.performance.block.AudioBlockEventContext
import com.talrabex.player.api.tea.queueitem.performance.block.BaseBlockEventContext
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService
import com.talrabex.player.impl.util.toInt

class BlockEventLogger(val playerSubType: PlayerSubType) : BaseAVPerformanceLoggerService(),
    IAudioBlockEventLogger {
    /**
     * Start time and play type of the pending stall; both are null when no stall is open.
     */
    private var mStallStartTime: Long? = null
    private var mStallPlayType: PlayType? = null
    /**
     * Set by a seek start and cleared only after a recovery or a reset, so a stall that follows a
     * seek is flagged as seeking.
     */
    private var mBlockBySeeking = false
    /**
     * Set in onPrepared and not cleared by reset; it is the denominator for the duration percent.
     */
    private var mPlayableDurationMs: Long = 0L
    private var mIsRendered = false

    // Only audio stalls produce a block event.
    private fun buildBlockEvent(
        stallDuration: Long,
        blockFinishReason: BlockFinishReason,
        playType: PlayType,
        playDuration: PlayDuration
    ): BaseBlockEventContext? {
        var eventCtx: BaseBlockEventContext? = null
        when (playType) {
            PlayType.AUDIO -> {
                eventCtx = AudioBlockEventContext(
                    blockDuration = stallDuration.toInt(),
                    isSeeking = mBlockBySeeking.toInt(),
                    blockFinishReason = blockFinishReason,
                    duration = playDuration.duration.toLong(),
                    durationV2 = playDuration.durationV2.toLong(),
                    durationPct = getDurationPercent(playDuration.duration.toFloat()),
                    backgroundDur = playDuration.backgroundDuration.toLong(),
                    foregroundDur = playDuration.foregroundDuration.toLong()
                )
            }
            else -> {

            }
        }
        // When the inherited eventContext is non-null, it is passed to the new event's update
        // before the event is returned.
        eventContext?.let {
            eventCtx?.update(it)
        }
        return eventCtx
    }

    /**
     * Ratio of played duration to playable duration, capped at 1. For example, 30000 over 120000
     * gives 0.25, and 150000 over 120000 is capped to 1.0. A playable duration of 0 gives 0
     * instead of dividing.
     */
    private fun getDurationPercent(duration: Float): Float {
        val percent =
            if (mPlayableDurationMs == 0L) 0.0f else (duration / mPlayableDurationMs).coerceAtMost(1.0f)
        return percent
    }

    private fun handleLoadStateChanged(playable: IPlayable, state: LoadingState) {
        // Loading changes before the first render are ignored, so initial buffering never opens a
        // stall.
        if (!mIsRendered) {
            return
        }
        when (state) {
            LoadingState.LOAD_STATE_STALLED -> {
                // A second STALLED before recovery overwrites the start time, so only the latest
                // stall is measured.
                mStallStartTime = System.currentTimeMillis()
                mStallPlayType = playable.playType
            }
            LoadingState.LOAD_STATE_PLAYABLE -> {
                maybeLogBlockEvent(playable, BlockFinishReason.PLAY_RESUME)
                // The flag is cleared after logging, so the event still carries the seek that
                // caused it.
                mBlockBySeeking = false
            }
            else -> {

            }
        }
    }

    private fun handlePlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
        when (state) {
            PlaybackState.PLAYBACK_STATE_STOPPED -> {
                maybeLogBlockEvent(playable, BlockFinishReason.PLAY_SHIFT)
                reset()
            }
            else -> {

            }
        }
    }


    private fun handleRenderStart() {
        mIsRendered = true
    }

    private fun maybeLogBlockEvent(playable: IPlayable, reason: BlockFinishReason) {
        // A local copy lets the nullable field be smart-cast.
        val mStallStartTime = mStallStartTime
        if (mStallStartTime == null) {
            return
        }
        val stallStartTime = mStallStartTime
        val playType = mStallPlayType ?: return

        // If no duration delegate or play duration is available, the method returns before
        // clearing the stall, so a later call can still log it.
        val durationDelegate = getService(IPlayDurationDelegate::class.java) ?: return
        val playDuration = durationDelegate.getPlayDuration(
            playable.queueItemId
        ) ?: return
        // The pending stall is cleared before building the event, so a second call cannot log the
        // same stall again. A non-audio stall is dropped here without being logged.
        this.mStallStartTime = null
        this.mStallPlayType = null
        val blockEvent = buildBlockEvent(
            System.currentTimeMillis() - stallStartTime,
            reason,
            playType,
            playDuration
        ) ?: return

        logQueueItemCombinableEvent(playable, blockEvent)
    }

    private fun reset() {
        mStallStartTime = null
        mStallPlayType = null
        mIsRendered = false
        mBlockBySeeking = false
    }


    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    /**
     * The listener is removed before the base unregisters.
     */
    override fun onUnRegister() {
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart()
        }

        override fun onSeekStart(playable: IPlayable, timeMs: Int, seekSpeed: Float) {
            super.onSeekStart(playable, timeMs, seekSpeed)
            mBlockBySeeking = true
        }

        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            reset()
        }

        override fun onCompletion(playable: IPlayable) {
            // Only in SINGLE loop mode does completion clear the state. In other modes it stays
            // until a stop, error or item change.
            if (playerController?.currentQueueLoopMode == QueueLoopMode.SINGLE) {
                reset()
            }
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            handlePlaybackStateChanged(playable, state)
        }

        override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
            handleLoadStateChanged(playable, loadState)
        }

        override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
            // Any open stall is logged with the error reason before the state is cleared.
            maybeLogBlockEvent(playable, BlockFinishReason.PLAY_ERROR)
            reset()
        }

        override fun onPrepared(playable: IPlayable) {
            // Falls back to 0 when there is no controller or duration, which makes later
            // percentages 0.
            mPlayableDurationMs = playerController?.duration?.toLong() ?: 0L
        }

    }
}
