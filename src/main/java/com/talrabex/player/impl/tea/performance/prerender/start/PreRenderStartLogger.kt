/*
 * Tracks pre-render starts that the player controller reports and logs an event when a pre-render
 * ends. A listener, added on register and removed on unregister, stores the pre-rendering
 * playable, its wall-clock start time and the playable playing at that moment. Only the latest
 * start is kept, because each new start overwrites these values.
 */
package com.talrabex.player.impl.tea.performance.prerender.start

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.prerender.start.PrerenderStartEventContext
import com.talrabex.player.impl.tea.logPrerenderCombinableEvent
import com.talrabex.player.impl.tea.performance.prerender.BasePreRenderLoggerService

class PreRenderStartLogger : BasePreRenderLoggerService(), IPreRenderStartLogger {

    // 记录开始缓冲数据的取播的Playable
    private var preRenderPlayable: IPlayable? = null

    // 开始缓冲数据的时间
    private var startPreRenderTimeMs: Long? = null

    // 记录开始缓冲的取播的Playable，正在播放的Playable
    private var playingPlayable: IPlayable? = null

    override val preRenderPlayingPlayable: IPlayable?
        get() = playingPlayable

    override val preRenderStartPlayable: IPlayable?
        get() = preRenderPlayable

    override fun getPreRenderStartTimeMs(
        playable: IPlayable
    ): Long? {
        // Matching by queue item id means that a playable whose start was overwritten by a later
        // one, or that never started, yields null instead of another playable's time.
        if (preRenderPlayable?.queueItemId != playable.queueItemId) {
            return null
        }
        return startPreRenderTimeMs
    }


    private val mediaPlayerListener = object : IPlayerListener {
        override fun onPreRenderStart(playable: IPlayable, trigger: PreRenderTrigger) {
            preRenderPlayable = playable
            startPreRenderTimeMs = System.currentTimeMillis()
            // Null when no controller is attached.
            playingPlayable = playerController?.getCurrentPlayable()
        }

        // Logs whether or not an error is passed and leaves the stored start state in place.
        override fun onPreRenderEnd(playable: IPlayable, e: Throwable?) {
            logPreRenderStartEvent(playable = playable)
        }
    }

    private fun logPreRenderStartEvent(
        playable: IPlayable
    ) {
        // Any shared event context is applied through update before the event is logged.
        val context = PrerenderStartEventContext().apply {
            eventContext?.let {
                update(it)
            }
        }
        logPrerenderCombinableEvent(
            playable = playable,
            context = context
        )
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mediaPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mediaPlayerListener)
    }

}
