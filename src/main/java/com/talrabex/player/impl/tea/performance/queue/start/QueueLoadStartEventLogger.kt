/*
 * Turns each report from the player that play-queue loading has started into a logged queue
 * performance event. Registration attaches a player listener and unregistration detaches it. Each
 * callback builds an event context from the load details, merges in the shared queue context when
 * one exists, and logs the event under its play source.
 */
package com.talrabex.player.impl.tea.performance.queue.start

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.RequestMethod
import com.talrabex.player.api.tea.queue.start.QueueLoadStartEventContext
import com.talrabex.player.impl.tea.logQueueCombinableEvent
import com.talrabex.player.impl.tea.performance.queue.BaseQueuePerformanceLoggerService
import com.talrabex.player.impl.tea.performance.queue.context.IQueuePerformanceEventContextDelegate
import com.talrabex.player.impl.util.toInt

/**
 * 播放列表开始加载
 */
class QueueLoadStartEventLogger : BaseQueuePerformanceLoggerService(), IQueueLoadStartEventLogger {

    // 播放列表开始加载
    private val mPlayerListener = object : IPlayerListener {
        override fun onPlayQueueLoadStart(
            isRefresh: Boolean,
            playSource: PlaySource,
            loadEventContext: QueueLoadStartContext,
            loadMoreMode: LoadMoreMode
        ) {
            handlePlayQueueLoadStart(isRefresh, playSource, loadEventContext, loadMoreMode)
        }
    }

    private fun handlePlayQueueLoadStart(
        isRefresh: Boolean,
        playSource: PlaySource,
        loadEventContext: QueueLoadStartContext,
        loadMoreMode: LoadMoreMode
    ) {
        // The request method is REFRESH when the load is a refresh and LOAD_MORE otherwise, and
        // the session-first flag is stored as an integer.
        val eventContext = QueueLoadStartEventContext(
            loadEventContext.isAppSessionFirst.toInt(),
            if (isRefresh) RequestMethod.REFRESH.value else RequestMethod.LOAD_MORE.value,
            loadEventContext.localUniqueRequestId,
            loadEventContext.triggerType.value,
            loadEventContext.isDailyFirst,
            loadEventContext.leftPlayableCount,
            loadMoreMode.value
        )
        // If the delegate service or its context is missing, the event is still logged, just
        // without the shared fields.
        getService(IQueuePerformanceEventContextDelegate::class.java)?.eventContext?.let {
            eventContext.update(it)
        }
        //日志
        logQueueCombinableEvent(playSource, eventContext)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // When playerController is null, no listener is attached and nothing gets logged.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // This removes the same listener instance that onRegister added.
        playerController?.removePlayerListener(mPlayerListener)
    }
}
