/*
 * Base for finish-event loggers on the player controller, driven by one player listener that is
 * attached only between onRegister and onUnRegister. While playing, each new play-duration tick
 * may save a provisional finish event marked EXIT to disk under a subclass key, at most once per
 * AUDIO_EVENT_WRITE_TIME_INTERVAL_MS. When playback stops, the final event is built from the
 * recorded duration, sent, and the saved copy deleted. Subclasses decide eligibility, the key and
 * the event context.
 */
package com.talrabex.player.impl.tea.base.finish

import android.os.SystemClock
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.QueueItemCombinableEvent
import com.talrabex.player.api.tea.queueitem.biz.finish.BaseFinishEventContext
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.tea.PlayerEventLogger
import com.talrabex.player.impl.tea.base.AVEventLogger
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate

/**
 * 结束事件的基类：播放停止时上报结束事件，播放过程中定期把结束事件写入磁盘
 */
abstract class BaseFinishEventLogger : BasePlayerControllerService() {
    /**
     * Media length of the current playable in ms, set at onPrepared; it stays 0 when no controller
     * or duration is available, which getDurationPercent treats as unknown.
     */
    protected var mPlayableDurationMs = 0L
        private set
    private val mLogger = HostLogger("BaseFinishEventLogger", "BaseFinishEventLogger")
    /**
     * Elapsed-realtime of the last disk write; it is not reset between playables, so the throttle
     * spans track changes.
     */
    private var mLastWriteFinishEventTime = 0L

    private val mPlayerListener = object : IPlayerListener {
        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            mLogger.d { "onPlaybackStateChanged(), state: $state" }
            // Only STOPPED triggers the final report; pauses and other states leave any saved copy
            // on disk.
            if (state == PlaybackState.PLAYBACK_STATE_STOPPED) {
                tryLogFinishEvent(playable)
            }
        }

        override fun onPrepared(playable: IPlayable) {
            mPlayableDurationMs = getPlayerController()?.getDuration()?.toLong() ?: 0L
        }

        override fun onNewPlayDuration(playable: IPlayable, time: Long) {
            maybeWriteFinishEventToDisk(playable)
        }
    }



    private fun maybeWriteFinishEventToDisk(playable: IPlayable) {
        if (!canReportFinishEvent(playable)) {
            return
        }

        val nowElapsedMs = SystemClock.elapsedRealtime()
        // Example: last write at 10,000 ms and a tick at 13,000 ms gives 3,000 < 5,000, so it
        // skips; a tick at 15,000 writes. The timestamp is stored before the null checks below, so
        // a failed attempt still waits a full interval.
        if (nowElapsedMs - mLastWriteFinishEventTime < AVEventLogger.AUDIO_EVENT_WRITE_TIME_INTERVAL_MS) {
            // 5s写入一次
            return
        }
        mLastWriteFinishEventTime = nowElapsedMs

        val playDurationDelegate = getService(IPlayDurationDelegate::class.java) ?: return
        // The span not yet recorded, measured up to now on both clocks, is combined with the
        // duration already stored for this queue item, so the saved event covers time played so
        // far.
        val currentPlayDuration = playDurationDelegate.getNewPlayDuration(
                SystemClock.elapsedRealtime(), SystemClock.uptimeMillis()) ?: return
        val totalPlayDuration = currentPlayDuration.plus(
                playDurationDelegate.getPlayDuration(playable.queueItemId))
        // Marked EXIT here, whereas the final report in logFinishEvent passes no status.
        val finishEventContext = buildFinishEventContext(
                playable, totalPlayDuration, FinishStatus.EXIT) ?: return
        val finishEvent = QueueItemCombinableEvent(playable, finishEventContext)
        // Saved under the same key that logFinishEvent later deletes.
        PlayerEventLogger.saveEvent(getFinishEventKey(), finishEvent)
    }

    private fun tryLogFinishEvent(playable: IPlayable) {
        if (!canReportFinishEvent(playable)) {
            return
        }
        logFinishEvent(playable)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(mPlayerListener)
    }

    protected fun getDurationPercent(playedTime: Float): Float {
        // Played time as a fraction of media length, e.g. 30,000 / 120,000 = 0.25; playedTime
        // should be in ms to match. Unknown length returns 0 instead of dividing by zero.
        return if (mPlayableDurationMs == 0L) 0f else playedTime / mPlayableDurationMs
    }

    abstract fun hasLogPlayEvent(): Boolean

    protected fun getFinishEventKeyPrefix(): String {
        // Player type value followed by an underscore, or empty when the controller or its type is
        // missing.
        return getPlayerController()?.getPlayerType()?.let { "${it.value}_" } ?: ""
    }

    protected abstract fun getFinishEventKey(): String

    protected abstract fun buildFinishEventContext(playable: IPlayable, duration: PlayDuration,
                                                   finishStatus: FinishStatus? = null): BaseFinishEventContext?

    protected abstract fun canReportFinishEvent(playable: IPlayable): Boolean

    /**
     * Sends the final event only after the play event was logged, using just the recorded duration
     * with no pending span added. Returns false without touching disk if any piece is missing, and
     * true once sent.
     */
    protected fun logFinishEvent(playable: IPlayable): Boolean {
        if (!hasLogPlayEvent()) {
            return false
        }

        val playDurationDelegate = getService(IPlayDurationDelegate::class.java)
        val playDuration = playDurationDelegate?.getPlayDuration(
                playable.queueItemId) ?: return false
        val finishEventContext = buildFinishEventContext(playable, playDuration) ?: return false
        val finishEvent = QueueItemCombinableEvent(playable, finishEventContext)
        PlayerEventLogger.logEvent(finishEvent)
        // Deletion follows logging, so an early return above keeps the saved copy.
        PlayerEventLogger.deleteEvent(getFinishEventKey())
        return true
    }

}
