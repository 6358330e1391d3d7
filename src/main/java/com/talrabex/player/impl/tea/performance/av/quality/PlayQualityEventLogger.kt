/*
 * Listens to player callbacks and logs a play-quality event when rendering starts, timed from the
 * last PLAYBACK_STATE_START. The start time is the shared state: it is set on start and cleared on
 * stop, queue item change, imminent failure, and completion under single loop, so a render without
 * a prior start logs nothing. buildPlayQualityEvent builds a context only for AUDIO items, so
 * other types log nothing. Each event records how often that queue item id was logged before. The
 * listener is attached in onRegister and removed in onUnRegister.
 */
package com.talrabex.player.impl.tea.performance.av.quality

import androidx.collection.LruCache

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.tea.queueitem.performance.quality.AudioPlayQualityEventContext
import com.talrabex.player.api.tea.queueitem.performance.quality.BasePlayQualityEventContext
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService

/**
 * 监听播放状态上报播放质量
 */
internal class PlayQualityEventLogger(val playerSubType: PlayerSubType) : BaseAVPerformanceLoggerService(), IPlayQualityEventLogger {

    /**
     * Epoch millis of the last PLAYBACK_STATE_START; null means no timing is in progress and
     * handleRenderStart skips logging.
     */
    private var mPlayBackStateStartTime: Long? = null
    /**
     * Maps queueItemId to the number of events already logged for it; only 100 ids are kept, so an
     * evicted id restarts at 0.
     */
    private val playablePlayTimes = LruCache<String, Int>(100)

    companion object {
        private const val TAG = "PlayQualityEventLogger"
    }

    private val mHostLogger = HostLogger("playTea", "PlayQualityEventLogger")

    private val mPlayerListener = object : IPlayerListener {
        override fun onCompletion(playable: IPlayable) {
            // Under single loop the same item replays without a queue item change, so the start
            // time is cleared here and the replay must see a new start.
            if (playerController?.currentQueueLoopMode == QueueLoopMode.SINGLE) {
                reset()
            }
        }

        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            reset()
        }

        override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
            reset()
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            handlePlaybackStateChanged(state)
        }

        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart(playable)
        }

    }

    private val mCompositeDisposable = CompositeDisposableSafe()


    private fun buildPlayQualityEvent(
        playable: IPlayable,
        firstFrameDuration: Int,
        playInfoDuration: Int,
        playerFirstFrameDuration: Int,
    ): BasePlayQualityEventContext? {
        // Raw loop mode value, null when there is no controller or loop mode.
        val queueLoopMode = playerController?.currentQueueLoopMode?.value
        val playQualityEventContext = when (playable.playType) {
            PlayType.AUDIO -> {
                AudioPlayQualityEventContext(
                    firstFrameDuration,
                    playInfoDuration,
                    playerFirstFrameDuration,
                    queueLoopMode
                ).apply {
                    eventContext?.also { this.update(it) }
                }
            }
            else -> {
                null
            }
        }
        playQualityEventContext?.also {
            // replayTimes is the count before this play: the first render of an item gets 0 and
            // stores 1, the next gets 1 and stores 2.
            val replayTimes = playablePlayTimes[playable.queueItemId] ?: 0
            it.replayTimes = replayTimes
            playablePlayTimes.put(playable.queueItemId, replayTimes+1)
        }
        return playQualityEventContext
    }

    private fun handlePlaybackStateChanged(state: PlaybackState) {
        when (state) {
            PlaybackState.PLAYBACK_STATE_START -> {
                // Other states such as pause leave the start time untouched, so a pause between
                // start and render is counted in firstFrameDuration.
                mPlayBackStateStartTime = System.currentTimeMillis()
            }
            PlaybackState.PLAYBACK_STATE_STOPPED -> {
                reset()
            }
            else -> {}
        }
    }

    private fun handleRenderStart(playable: IPlayable) {
        if (playable.playType !in listOf(PlayType.VIDEO, PlayType.AUDIO)) return
        mPlayBackStateStartTime?.also { playStartTime ->
            val renderStartTime = System.currentTimeMillis()
            // Example: start at 1000 and render at 1450 give 450 ms; the Long difference is
            // truncated to Int.
            val firstFrameDuration = (renderStartTime - playStartTime).toInt()
            var playInfoDuration: Int
            var playerFirstFrameDuration: Int
            playerController?.getAVInfo(playerSubType)?.also {
                // Time from start to currentDataTime, clamped to 0 when the data time precedes the
                // start; start 1000 and data 1200 give 200.
                playInfoDuration = (it.currentDataTime - playStartTime).toInt().coerceAtLeast(0)
                // Data time is first raised to the start time: start 1000, data 1200, render 1450
                // give 250, while data 900 gives 450, equal to firstFrameDuration.
                playerFirstFrameDuration = (renderStartTime - (it.currentDataTime.coerceAtLeast(playStartTime))).toInt()
            } ?: kotlin.run {
                // Both durations are -1 when the controller or its AV info is unavailable.
                playInfoDuration = -1
                playerFirstFrameDuration = -1
            }
            val buildPlayQualityEvent =
                buildPlayQualityEvent(
                    playable,
                    firstFrameDuration,
                    playInfoDuration,
                    playerFirstFrameDuration
                )
            buildPlayQualityEvent ?: return
            logQueueItemCombinableEvent(playable, buildPlayQualityEvent)
        }
    }

    private fun reset() {
        // After this the next render callback logs nothing until a new PLAYBACK_STATE_START
        // arrives.
        mPlayBackStateStartTime = null
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // With no playerController no listener is attached and nothing is ever logged.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        // The listener is removed before base unregistration, and the disposable is disposed last.
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
        mCompositeDisposable.dispose()
    }
}
