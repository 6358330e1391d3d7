/*
 * Turns play-over notifications from the play-duration delegate into over-event log calls whose
 * filtering and output subclasses supply. Registering attaches a player listener and a duration
 * listener, and unregistering detaches both. The player listener caches the media duration when
 * playback is prepared, and getDurationPercent divides by that cached value. Each play-over passes
 * through canReportOverEvent before reaching logOverEvent.
 */
package com.talrabex.player.impl.tea.base.over

import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate
import com.talrabex.player.impl.tea.base.duration.IPlayDurationListener

abstract class BaseOverEventLogger : BasePlayerControllerService() {

    /**
     * Media length cached on each onPrepared; stays 0 until then, or when the controller or its
     * duration is null.
     */
    protected var mPlayDurationTime = 0L

    private val mDurationListener = object : IPlayDurationListener {
        override fun onPlayOver(playable: IPlayable, duration: PlayDuration, overStatus: FinishStatus) {
            handlePlayOver(playable, duration, overStatus)
        }
    }

    private val mPlayerListener = object : IPlayerListener {

        override fun onPrepared(playable: IPlayable) {
            mPlayDurationTime =  playerController?.duration?.toLong() ?: 0L
        }
    }
    /**
     * Looked up through getService on every access; a null result means the listener is simply not
     * added or removed.
     */
    private val mDurationController
        get() = getService(IPlayDurationDelegate::class.java)

    private fun handlePlayOver(playable: IPlayable, duration: PlayDuration, status: FinishStatus) {
        if (!canReportOverEvent(playable)) {
            return
        }
        // A play-over should carry time in only one of background or foreground, so both being
        // nonzero is treated as unexpected.
        if ( duration.backgroundDuration != 0 && duration.foregroundDuration != 0) {
            ensureNotReachHere(IllegalArgumentException("not expected duration: $duration"))
        }
        logOverEvent(playable, duration, status)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
        mDurationController?.removeListener(mDurationListener)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
        mDurationController?.addListener(mDurationListener)
    }

    protected abstract fun canReportOverEvent(playable: IPlayable): Boolean

    protected abstract fun logOverEvent(playable: IPlayable, duration: PlayDuration, status: FinishStatus)
    /**
     * Divides by the cached media length, e.g. 30000 over 120000 gives 0.25; returns 0 before any
     * prepare so it never divides by zero.
     */
    protected fun getDurationPercent(duration : Float) : Float {
        if(mPlayDurationTime == 0L) return 0F
        return duration / mPlayDurationTime
    }
}
