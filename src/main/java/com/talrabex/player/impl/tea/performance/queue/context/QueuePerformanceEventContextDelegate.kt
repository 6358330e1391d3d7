/*
 * Tracks the current queue's performance context by listening to the player. Registering adds a
 * listener, and unregistering removes it. Each play-source change replaces the stored context with
 * a new one built from the source's queue id, type and sub-type, and readers get that latest
 * context.
 */
package com.talrabex.player.impl.tea.performance.queue.context

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.queue.QueuePerformanceEventContext

class QueuePerformanceEventContextDelegate : BasePlayerControllerService(),
    IQueuePerformanceEventContextDelegate {

    /**
     * Null until the first play-source change is seen.
     */
    private var mEventContext : QueuePerformanceEventContext? = null

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // If no controller is attached, no listener is added and the context stays null.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }

    private val mPlayerListener = object : IPlayerListener {
        override fun onPlaySourceChanged(playSource: PlaySource, loadedFromNetwork: Boolean) {
            handlePlaySourceChanged(playSource)
        }
    }

    private fun handlePlaySourceChanged(playSource: PlaySource) {
        mEventContext = playSource.toQueuePerformanceEventContext()
    }

    private fun PlaySource.toQueuePerformanceEventContext() : QueuePerformanceEventContext {
        return QueuePerformanceEventContext().also {
            it.queueId = this.queueId
            it.queueType = this.queueType
            it.subQueueType = this.subQueueType
        }
    }

    override val eventContext: QueuePerformanceEventContext?
        get() = mEventContext

}
