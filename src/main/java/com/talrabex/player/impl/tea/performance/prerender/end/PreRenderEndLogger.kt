/*
 * Once registered, this service listens for prerender-end callbacks from the player controller. It
 * remembers the last playable that finished and logs an end event for it. The event's duration is
 * measured from the start time that the prerender start logger service recorded for the same
 * playable. Callbacks are received only between onRegister and onUnRegister, because those calls
 * attach and detach the listener.
 */
package com.talrabex.player.impl.tea.performance.prerender.end

import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.tea.prerender.end.PrerenderEndEventContext
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.tea.logPrerenderCombinableEvent
import com.talrabex.player.impl.tea.performance.prerender.BasePreRenderLoggerService
import com.talrabex.player.impl.tea.performance.prerender.start.IPreRenderStartLogger
import com.talrabex.player.impl.util.toInt

internal class PreRenderEndLogger: BasePreRenderLoggerService(), IPreRenderEndLogger {

    /**
     * 曾经preRenderEnd结束的playable
     */
    private var preRenderEndPlayable:IPlayable? = null
    override fun getPreRenderEndPlayable(): IPlayable? {
        return preRenderEndPlayable
    }

    private val mediaPlayerListener = object: IPlayerListener{
        override fun onPreRenderEnd(playable: IPlayable, error: Throwable?) {
            // Overwritten on every callback, with or without an error, so getPreRenderEndPlayable
            // reports only the most recent one.
            preRenderEndPlayable = playable
            logPreRenderEndEvent(playable,error)
        }
    }


    override fun onRegister(bid: String) {
        super.onRegister(bid)
        this.playerController?.addPlayerListener(mediaPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        this.playerController?.removePlayerListener(mediaPlayerListener)
    }

    private fun logPreRenderEndEvent(playable: IPlayable, throwable: Throwable?) {
        // Null when the start logger service is absent or has no start time for this playable;
        // duration then stays null.
        val preRenderStartTime = this.getService(IPreRenderStartLogger::class.java)?.getPreRenderStartTimeMs(playable)
        // For example, a start at 1000 ms and a current time of 1350 ms give a duration of 350.
        val renderDelay = preRenderStartTime?.let { (System.currentTimeMillis() - it).toInt() }

        // 1000000 marks "no error"; also used when the throwable can't be mapped to a player error
        val errorCode = throwable?.toPlayerError()?.errorCode ?: PlayerError.OK
        // An unmappable throwable yields the sentinel too, so isSuccess cannot tell it apart
        // from success.
        val eventCtx =
            PrerenderEndEventContext(
                errorCode = errorCode,
                isSuccess = (errorCode == PlayerError.OK).toInt(),
                duration = renderDelay
            )
        // Merges the base service's shared event context, if there is one, into this event before
        // it is logged.
        this.eventContext?.let { eventCtx.update(it) }
        logPrerenderCombinableEvent(playable, eventCtx)

    }
}
