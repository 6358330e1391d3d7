/*
 * Tracks how long the current play source has been played and reports a queue-finish event when
 * the source changes. A player listener is added in onRegister and removed in onUnRegister. It
 * sends item changes to handleCurrentPlayableChanged and play durations to handleNewPlayDuration.
 * Durations add up in mQueuePlayedDurationMs, and a snapshot is saved at most once per 5 seconds.
 * When the source changes, the previous playable is logged with the total and the total is reset.
 */
package com.talrabex.player.impl.tea.audio.queue

import android.os.SystemClock
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.tea.queueitem.biz.queue.QueueFinishEventContext
import com.talrabex.player.impl.tea.PlayerEventLogger
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.saveQueueItemCombinableEvent

class QueueFinishEventLogger : BasePlayerControllerService(),
    IQueueFinishEventLogger {
    private var mCurrentPlayable: IPlayable? = null
    private var mLastPlayedPlayable: IPlayable? = null
    /**
     * Elapsed-realtime timestamp of the last saved snapshot; starts at 0, so the first write
     * usually passes the throttle.
     */
    private var mLastWriteQueueFinishEventTime = 0L
    /**
     * Running total for the current play source; reset only when the source changes.
     */
    private var mQueuePlayedDurationMs = 0L

    private val mPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            handleCurrentPlayableChanged(item.asPlayable())
        }

        override fun onNewPlayDuration(playable: IPlayable, duration: Long) {
            handleNewPlayDuration(playable, duration)
        }
    }

    companion object {
        private const val TAG = "QueueFinishEventDelegate"
    }

    private fun getQueueFinishEventKey():String {
        // A player type value v gives "v_queue_finish"; with no controller or type the key is
        // plain "queue_finish".
        return playerController?.playerType?.let { "${it.value}_queue_finish" } ?: "queue_finish"
    }

    private fun handleCurrentPlayableChanged(currentPlayable: IPlayable?) {
        mLastPlayedPlayable = mCurrentPlayable
        mCurrentPlayable = currentPlayable
        // Compares play sources, not playables, so moving between items of one source keeps adding
        // to the same total; null to null counts as unchanged.
        var isPlayableChanged = mCurrentPlayable?.playSource != mLastPlayedPlayable?.playSource

        //切换队列时上报上一个队列的queueFinishEvent，第一次播放不上报
        if (isPlayableChanged && mLastPlayedPlayable != null) {
            val queueFinishEventContext = QueueFinishEventContext(mQueuePlayedDurationMs).apply {
                getService(IPlayableStateDelegate::class.java)?.getQueueItemEventContext()?.let { otherBizContext ->
                    update(otherBizContext)
                }
            }
            logQueueItemCombinableEvent(mLastPlayedPlayable, queueFinishEventContext)
            // Drops the snapshot saved under the same key, since the final event for that source
            // has just been logged.
            PlayerEventLogger.deleteEvent(getQueueFinishEventKey())
        }

        if (isPlayableChanged) {
            mQueuePlayedDurationMs = 0L
        }
    }

    private fun handleNewPlayDuration(playable: IPlayable, duration: Long) {
        mQueuePlayedDurationMs += duration
        maybeWriteQueueFinishEvent(playable)
    }

    private fun maybeWriteQueueFinishEvent(playable: IPlayable) {
        val currentTimeMs = SystemClock.elapsedRealtime()
        // Example: last write at 10000 ms, call at 13000 gives 3000 < 5000 and is skipped; the
        // duration is still counted and included by the next write at 15000 or later.
        if (currentTimeMs - mLastWriteQueueFinishEventTime < 5000L) {
            return
        }

        mLastWriteQueueFinishEventTime = currentTimeMs
        val queueFinishEventContext = QueueFinishEventContext(mQueuePlayedDurationMs).apply {
            getService(IPlayableStateDelegate::class.java)?.getQueueItemEventContext()
                ?.let { otherBizContext ->
                    update(otherBizContext)
                }
        }

        saveQueueItemCombinableEvent(playable, getQueueFinishEventKey(), queueFinishEventContext)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
    }
}
