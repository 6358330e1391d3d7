/*
 * Stands in for an IMetaPlayerController that may not be set yet. Every interface call first runs
 * an optional hook and then forwards to delegate if one is present. Without a delegate, queries
 * return defaults (stopped state, 0 play time, false or null) and commands do nothing, while
 * changePlaySource reports a failure. The hook runs before delegate is read, so a hook that
 * assigns delegate lets the same call reach it.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IMetaPlayerController
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.error.PlayerError

class DelegateMetaPlayerController: IMetaPlayerController {
    override fun getFinalPlaybackState(): PlaybackState {
        // The hook must run before delegate is read; reading first would miss a delegate the hook
        // sets.
        beforeInvokeDelegate()
        // Falls back to PLAYBACK_STATE_STOPPED when there is no delegate.
        return delegate?.getFinalPlaybackState() ?: PlaybackState.PLAYBACK_STATE_STOPPED
    }

    override fun getLeftSleepTimeData(): SleepTimeData? {
        beforeInvokeDelegate()
        return delegate?.getLeftSleepTimeData()
    }

    override fun getRealPlayTime(): Int {
        beforeInvokeDelegate()
        // With no delegate, the real play time reads as 0 rather than null.
        return delegate?.getRealPlayTime() ?: 0
    }

    override fun getSelectedSleepTimeS(): Long? {
        beforeInvokeDelegate()
        return delegate?.getSelectedSleepTimeS()
    }

    override fun isRealPlaying(): Boolean {
        beforeInvokeDelegate()
        return delegate?.isRealPlaying() ?: false
    }

    /**
     * Public and mutable, so it may be set or cleared at any time; each call reads it anew after
     * the hook.
     */
    var delegate: IMetaPlayerController? = null
    /**
     * Null until setBeforeInvokeDelegateAction is called; after that it runs on every forwarded
     * call, getters included.
     */
    private var mBeforeInvokeDelegateAction: (() -> Unit)? = null
    private fun beforeInvokeDelegate() {
        mBeforeInvokeDelegateAction?.invoke()
    }

    override fun addPlayerInterceptor(interceptor: IPlayerInterceptor) {
        beforeInvokeDelegate()
        delegate?.addPlayerInterceptor(interceptor)
    }

    override fun addPlayerListener(listener: IPlayerListener) {
        beforeInvokeDelegate()
        delegate?.addPlayerListener(listener)
    }

    override fun changePlaySource(
        playSource: PlaySource,
        play: Boolean,
        changePlayable: Boolean,
        callerContext: ICallerContext
    ): Result {
        beforeInvokeDelegate()
        // Without a delegate the caller gets Result(false, PLAYER_IS_NULL) instead of the silent
        // no-op the Unit commands give.
        return delegate?.changePlaySource(playSource, play, changePlayable, callerContext) ?: Result(false, PlayerError.PLAYER_IS_NULL)
    }

    override fun notifyInterceptorChange() {
        beforeInvokeDelegate()
        delegate?.notifyInterceptorChange()
    }

    override fun playNext(reason: PlayReason) {
        beforeInvokeDelegate()
        delegate?.playNext(reason)
    }

    override fun playPrev(reason: PlayReason) {
        beforeInvokeDelegate()
        delegate?.playPrev(reason)
    }

    override fun removeNotification() {
        beforeInvokeDelegate()
        delegate?.removeNotification()
    }

    override fun removePlayerInterceptor(interceptor: IPlayerInterceptor) {
        beforeInvokeDelegate()
        delegate?.removePlayerInterceptor(interceptor)
    }

    override fun removePlayerListener(listener: IPlayerListener) {
        beforeInvokeDelegate()
        delegate?.removePlayerListener(listener)
    }

    /**
     * Replaces any earlier hook. Because the parameter is non-null, the hook cannot be cleared
     * back to null through this setter.
     */
    fun setBeforeInvokeDelegateAction(action: () -> Unit) {
        mBeforeInvokeDelegateAction = action
    }

    override fun setSelectedSleepTime(selectedTimeS: Long?) {
        beforeInvokeDelegate()
        delegate?.setSelectedSleepTime(selectedTimeS)
    }

    override fun setSleepAfterPlayEnd(sleepAfterPlayEnd: Boolean?) {
        beforeInvokeDelegate()
        delegate?.setSleepAfterPlayEnd(sleepAfterPlayEnd)
    }
}
