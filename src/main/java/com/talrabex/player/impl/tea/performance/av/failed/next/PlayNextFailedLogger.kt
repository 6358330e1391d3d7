/*
 * Logs a play-next-failed event when the player's play queue completes, at most once per distinct
 * load error code. A player listener attached in onRegister and removed in onUnRegister drives
 * everything. On completion it turns the controller's last queue load result into a state code and
 * logs it only if that code is new. A successful next-page load clears the seen codes so they can
 * be reported again.
 */
package com.talrabex.player.impl.tea.performance.av.failed.next

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.queueitem.performance.fail.next.PlayNextFailedEventContext
import com.talrabex.player.api.tea.queueitem.performance.fail.next.PlayNextFailedTriggerType
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService

class PlayNextFailedLogger: BaseAVPerformanceLoggerService(), IAudioPlayNextFailedEventLogger {
    private var mPlaySource: PlaySource? = null

    /**
     * Code sent with the next event; it is set just before each logging call.
     */
    private var mErrorCode: Int = PlayerError.STATE_LOAD_QUEUE_OTHER

    // error codes already reported since the last successful load of the next page
    private var mErrorCodeSet = HashSet<Int>()

    private val mPlayerListener = object: IPlayerListener {
        override fun onPlayQueueLoadNextStart(
            interrupted: Boolean, playSource: PlaySource, loadEventContext: QueueLoadStartContext
        ) {
            mPlaySource = playSource
        }

        override fun onPlayQueueCompletion() {
            // A missing controller, load result or mapped code falls back to
            // STATE_LOAD_QUEUE_OTHER.
            val errorCode: Int = playerController?.playQueueLoadResult?.toLoadStateCode()
                    ?: PlayerError.STATE_LOAD_QUEUE_OTHER
            // For example, two completions with the same code log once, and a later completion
            // with a different code logs again.
            if (!mErrorCodeSet.contains(errorCode)) {
                mErrorCodeSet.add(errorCode)
                mErrorCode = errorCode
                logPlayNextFailedEvent()
            }
        }

        override fun onPlayQueueLoadNextSuccess(
            interrupted: Boolean,
            playSource: PlaySource,
            queue: PlayableQueue,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext
        ) {
            mErrorCodeSet.clear()
        }
    }

    /**
     * Builds the event from the current error code, the origin queue size (0 when unavailable) and
     * the player trigger type, and attaches it to the currently playing item.
     */
    private fun logPlayNextFailedEvent() {
        val playingItem = playerController?.currentQueueItem
        val context = PlayNextFailedEventContext(
            mErrorCode,
            playerController?.originQueue?.size ?: 0,
            PlayNextFailedTriggerType.TRIGGER_TYPE_PLAYER,
        ).apply {
            // Copies the service's shared event context onto this event, if there is one, before
            // it is logged.
            this@PlayNextFailedLogger.eventContext?.let(this::update)
        }
        logQueueItemCombinableEvent(playingItem, context)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // Without this listener no queue events reach the logger, so nothing is ever reported.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        // Removes the same listener instance that onRegister added.
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }
}
