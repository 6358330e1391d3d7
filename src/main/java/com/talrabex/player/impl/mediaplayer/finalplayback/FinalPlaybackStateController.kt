package com.talrabex.player.impl.mediaplayer.finalplayback

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.finalplayback.api.IFinalPlaybackStateChangedListener
import com.talrabex.player.impl.mediaplayer.finalplayback.api.IFinalPlaybackStateController

/**
 * Keeps the last final playback state, which starts as stopped, and reports each change to a
 * single listener.
 */
internal class FinalPlaybackStateController(logTag: String) : BasePlayerControllerService(), IFinalPlaybackStateController {
    private val mLogger = HostLogger(logTag, "FinalPlaybackStateController")
    private var mListener: IFinalPlaybackStateChangedListener? = null
    internal var mFinalPlayBackState = PlaybackState.PLAYBACK_STATE_STOPPED

    override fun getFinalPlaybackState(): PlaybackState = mFinalPlayBackState

    override fun onUnRegister() {
        super.onUnRegister()
        // Cleared on unregister so no change is reported after the service is gone.
        mListener = null
    }

    override fun setFinalPlaybackState(state: PlaybackState) {
        val playable = getPlayerController()?.getCurrentQueueItem()
        mLogger.i { "setFinalPlaybackState(), state: $state, mFinalPlayBackState: $mFinalPlayBackState, playable: $playable" }
        // Setting the current state again does nothing, so the listener is never called twice for
        // one state. The playable is read first so the log shows it even for ignored calls.
        if (state == mFinalPlayBackState) {
            return
        }
        mFinalPlayBackState = state
        mListener?.onFinalPlaybackStateChanged(playable, state)
    }

    override fun setFinalPlaybackStateChangedListener(listener: IFinalPlaybackStateChangedListener) {
        // Only one listener is kept; a new one replaces the old.
        mListener = listener
    }
}
