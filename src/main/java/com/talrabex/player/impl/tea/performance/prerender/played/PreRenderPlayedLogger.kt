/*
 * Logs a combinable pre-render performance event each time the player reports that a pre-rendered
 * playable was played. Registration attaches a player listener and unregistration detaches it.
 * Each callback builds a fresh event context from the shared eventContext and passes it to the
 * logger.
 */
package com.talrabex.player.impl.tea.performance.prerender.played

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.prerender.played.PrerenderPlayedEventContext
import com.talrabex.player.impl.tea.logPrerenderCombinableEvent
import com.talrabex.player.impl.tea.performance.prerender.BasePreRenderLoggerService

class PreRenderPlayedLogger : BasePreRenderLoggerService(), IPreRenderPlayedLogger {

    private val mediaPlayerListener = object : IPlayerListener {
        override fun onPreRenderPlayed(playable: IPlayable) {
            logPreRenderPlayedEvent(playable)
        }
    }

    private fun logPreRenderPlayedEvent(playable: IPlayable) {
        val performanceEventContext = PrerenderPlayedEventContext().apply {
            // The new context is seeded from the base service's eventContext only when that is
            // non-null; otherwise it keeps its defaults.
            eventContext?.let { this.update(it) }
        }
        logPrerenderCombinableEvent(playable, performanceEventContext)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // When playerController is null at registration, no listener is attached and nothing is
        // ever logged.
        playerController?.addPlayerListener(mediaPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mediaPlayerListener)
    }
}
