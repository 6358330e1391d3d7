/*
 * Logs a play-mode event for each queue loop mode change that the player reports with logging
 * requested. Registering attaches a listener to the player controller, and unregistering detaches
 * it.
 */
package com.talrabex.biz.player.tea.playmode

import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.tea.logger.ITeaLogger
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource

class PlayModeEventLogger : BasePlayerControllerService(), IPlayModeEventLogger {

    private fun getLogger(playSource: PlaySource?): ITeaLogger {
        // The context is chosen in order: the current queue item's, then the source's own if it is
        // a BasePlaySource, else a new one holding only the source's queue types (null when source
        // is null).
        val eventContext =
            getPlayerController()?.currentQueueItem?.getAVEventContext()
                ?: (playSource as? BasePlaySource)?.eventContext
                ?: EventContext.create().apply {
                    queueType = playSource?.getQueueType()
                    subQueueType = playSource?.getSubQueueType()
                }
        return eventContext.getLogger()
    }

    private fun handleQueueLoopModeChanged(
        source: PlaySource?,
        mode: QueueLoopMode,
        shouldLog: Boolean
    ) {
        // Changes reported with shouldLog false are dropped before any logger is built.
        if (!shouldLog) return
        getLogger(source)
            .logEvent(PlayModeEvent(mode.teaValue))
    }

    /**
     * Kept in a field so the same instance is passed to both add and remove.
     */
    private val playerListener = object : IPlayerListener {
        override fun onQueueLoopModeChanged(
            source: PlaySource?,
            loopMode: QueueLoopMode,
            shouldLog: Boolean
        ) {
            handleQueueLoopModeChanged(source, loopMode, shouldLog)
        }
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // With no controller at this point, the listener is not attached and no changes are
        // logged.
        getPlayerController()?.addPlayerListener(playerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(playerListener)
    }
}
