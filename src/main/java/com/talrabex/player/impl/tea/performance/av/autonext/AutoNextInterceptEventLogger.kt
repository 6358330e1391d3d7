/*
 * Logs an event each time the player controller reports an intercepted automatic advance to the
 * next item. The listener is attached on register and detached on unregister, so events are logged
 * only while this service is registered.
 */
package com.talrabex.player.impl.tea.performance.av.autonext

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.AutoChangeToNextInterceptResult
import com.talrabex.player.api.tea.queueitem.performance.autonext.AutoChangeNextInterceptEventContext
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService
import com.talrabex.player.impl.util.toInt

internal class AutoNextInterceptEventLogger : BaseAVPerformanceLoggerService(), IAutoNextInterceptEventLogger {

    private val mPlayerListener = object : IPlayerListener {
        override fun onAutoChangeNextIntercepted(interceptResult: AutoChangeToNextInterceptResult) {
            handleAutoChangeNextIntercepted(interceptResult)
        }
    }

    private fun handleAutoChangeNextIntercepted(result: AutoChangeToNextInterceptResult) {
        // Results that were not intercepted produce no event.
        if (!result.isIntercepted) {
            return
        }
        AutoChangeNextInterceptEventContext(result.errorCode, result.willPlay.toInt()).apply {
            // Copies the shared performance context into the new event when one exists; otherwise
            // the event holds only the error code and the willPlay flag.
            eventContext?.also {
                this.update(it)
            }
        }.also { context ->
            getPlayerController()?.also {controller ->
                controller.currentQueueItem?.also {
                    // Nothing is logged when there is no controller or no current queue item.
                    logQueueItemCombinableEvent(it, context)
                }
            }
        }

    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        getPlayerController()?.also {
            it.addPlayerListener(mPlayerListener)
        }
    }

    override fun onUnRegister() {
        super.onUnRegister()
        getPlayerController()?.removePlayerListener(mPlayerListener)
    }
}
