/*
 * Listens for queue load results from the player and logs one performance event for each refresh
 * or load-more outcome. Both the success and failure callbacks go through
 * maybeLogQueueLoadEndEvent. That method builds a QueueLoadEndEventContext from the start and end
 * contexts, the queue and the error, merges in a delegate's context when one is present, and logs
 * the result under the play source. The listener is attached only between onRegister and
 * onUnRegister.
 */
package com.talrabex.player.impl.tea.performance.queue.end

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.QueueLoadError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.RequestMethod
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext
import com.talrabex.player.api.tea.queue.end.QueueLoadEndEventContext
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.tea.logQueueCombinableEvent
import com.talrabex.player.impl.tea.performance.queue.BaseQueuePerformanceLoggerService
import com.talrabex.player.impl.tea.performance.queue.context.IQueuePerformanceEventContextDelegate
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.impl.util.toInt

internal class QueueLoadEndEventLogger : IQueueLoadEndEventLogger, BaseQueuePerformanceLoggerService() {

    companion object {
        private const val TAG = "QueueLoadEndEventLogger"
        /**
         * Lives in the companion object, so every instance shares it. This code only ever sets it
         * to true, so it stays set for the life of the class.
         */
        private var sHasLogQueueLoadEnd: Boolean = false
    }

    /**
     * Kept in a field so that onUnRegister removes the same instance that onRegister added.
     */
    private val mPlayerListener : IPlayerListener = object : IPlayerListener {
        override fun onPlayQueueLoadFailed(
            isRefresh: Boolean,
            playSource: PlaySource,
            error: Throwable,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext,
            mode: LoadMoreMode
        ) {
            // A failure passes no queue, so the data source must come from the error, and the list
            // size falls back to 0.
            maybeLogQueueLoadEndEvent(
                source = playSource,
                isRefresh = isRefresh,
                queue = null,
                error = error.toPlayerError(),
                loadStartContext = loadStartContext,
                loadEndContext = loadEndContext,
                mode = mode
            )
        }

        override fun onPlayQueueLoadSuccess(
            isRefresh: Boolean,
            playSource: PlaySource,
            queue: PlayableQueue,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext,
            mode: LoadMoreMode
        ) {
            // 1000000 is the error code that marks a successful load
            maybeLogQueueLoadEndEvent(
                source = playSource,
                isRefresh = isRefresh,
                queue = queue,
                error = PlayerError.OK.toPlayerError(),
                loadStartContext = loadStartContext,
                loadEndContext = loadEndContext,
                mode = mode
            )
        }
    }

    /**
     * Uses the queue's data source first, then the one carried by a QueueLoadError. Otherwise it
     * reports the state through ensureNotReachHere and returns UNKNOWN.
     */
    private fun getDataSource(loadedQueue: PlayableQueue?, error: BasePlayerError): PlayerDataSource? {
        return when {
            loadedQueue?.dataSource != null -> {
                loadedQueue.dataSource
            }
            error is QueueLoadError -> {
                error.dataSource
            }
            else -> {
                ensureNotReachHere("$TAG, not QueueLoadError")
                PlayerDataSource.UNKNOWN
            }
        }
    }

    /**
     * Returns the request id of the first playable whose id is neither null nor empty. For ids
     * [null, "", "r1", "r2"] the result is "r1". It returns null when the queue or its list is
     * null or when no playable has an id.
     */
    private fun getRequestId(playableQueue: PlayableQueue?): String? {
        return playableQueue?.playableList?.firstOrNull {
            it.requestId.isNullOrEmpty().not()
        }?.requestId
    }

    private fun maybeLogQueueLoadEndEvent(
        source: PlaySource,
        isRefresh: Boolean,
        queue: PlayableQueue?,
        error: BasePlayerError,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext,
        mode: LoadMoreMode
    ) {
        val method = if (isRefresh) {
            RequestMethod.REFRESH
        } else {
            RequestMethod.LOAD_MORE
        }
        // Success is judged only by whether the error code equals PlayerError.OK.
        val isSuccess = (error.errorCode == PlayerError.OK).toInt()
        val dataSource = getDataSource(queue, error)
        val errorCode = error.errorCode
        // Only the first event logged can carry this flag. If the start context says first but an
        // event was already logged, the value is true && !true, which is false.
        val isAppSessionFirst = (loadStartContext.isAppSessionFirst && !sHasLogQueueLoadEnd).toInt()
        val requestMethod = method.value
        val localUniqueRequestId = loadStartContext.localUniqueRequestId
        val latencyMs = loadEndContext.durationMs.toInt()
        // On failure the queue is null, so audioNum is 0, and the start offset, load strategy and
        // request id are null.
        val listSize = queue?.playableList?.size ?: 0
        val startIndex = queue?.startPlayable?.offset
        val loadStrategy = queue?.loadStrategy?.value
        val triggerType = loadStartContext.triggerType.value
        // Gated by the same already-logged check as isAppSessionFirst.
        val isDailyFirst = (loadStartContext.isDailyFirst.isTrue() && !sHasLogQueueLoadEnd).toInt()
        val replacedTrackCount = loadEndContext.replacedPlayableCount
        val unplayTrackCount = loadStartContext.leftPlayableCount
        val loadMoreMode = mode.value
        val rootRequestId = getRequestId(queue)

        var eventContext : QueuePerformanceEventContext = QueueLoadEndEventContext(
            isFirst = isAppSessionFirst,
            requestMethod = requestMethod,
            localUniqueRequestId = localUniqueRequestId,
            isSuccess = isSuccess,
            dataSource = dataSource,
            errorCode = errorCode,
            duration = latencyMs,
            audioNum = listSize,
            startPlayableOffset = startIndex,
            loadStrategy = loadStrategy,
            triggerType = triggerType,
            isDailyFirst = isDailyFirst,
            replacedPlayableCount = replacedTrackCount,
            leftPlayableCount = unplayTrackCount,
            mode = loadMoreMode,
            requestId = rootRequestId
        )
        // When the delegate service and its context both exist, update applies that context to
        // this event before logging. Otherwise only the fields gathered above are sent.
        getService(IQueuePerformanceEventContextDelegate::class.java)?.eventContext?.let {
            eventContext.update(it)
        }
        logQueueCombinableEvent(source,eventContext)
        // Set only after logging, so the event just logged can still carry the first markers.
        sHasLogQueueLoadEnd = true
    }

    /**
     * Super runs first. If playerController is null, no listener is added and nothing is logged.
     */
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    /**
     * Removes the listener before the base unregisters, which is the reverse of the order in
     * onRegister.
     */
    override fun onUnRegister() {
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }
}
