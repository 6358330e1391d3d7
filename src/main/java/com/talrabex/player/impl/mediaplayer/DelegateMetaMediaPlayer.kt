/*
 * Forwards every IMetaMediaPlayer call to a swappable delegate player, so callers can hold one
 * fixed object while the real player behind it is assigned, replaced or cleared through the public
 * delegate property. Each override first runs the optional hook set by
 * setBeforeInvokeDelegateAction and only then reads delegate. A hook that assigns delegate
 * therefore takes effect for that same call. When delegate is null, commands do nothing and
 * queries return fixed fallbacks instead of throwing: null, zero, false, a failed Result, speed 1
 * or a playable load state.
 */
package com.talrabex.player.impl.mediaplayer

import android.view.Surface
import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.ttmediaplayer.AVInfo

class DelegateMetaMediaPlayer : IMetaMediaPlayer {
    /**
     * Only one hook is held; calling setBeforeInvokeDelegateAction again replaces it, and while it
     * is null no hook runs.
     */
    private var mBeforeInvokeDelegateAction: (() -> Unit)? = null

    private fun beforeInvokeDelegate() = mBeforeInvokeDelegateAction?.invoke()

    /**
     * Read anew on each call, so swapping it redirects all later calls, and setting it to null
     * sends every method down its fallback path.
     */
    var delegate: IMetaMediaPlayer? = null

    fun setBeforeInvokeDelegateAction(action: () -> Unit) {
        mBeforeInvokeDelegateAction = action
    }

    override fun getPlaySizeByte(): Long? {
        beforeInvokeDelegate()
        return delegate?.getPlaySizeByte()
    }

    override fun getRealMediaResType(): MediaResType? {
        beforeInvokeDelegate()
        return delegate?.getRealMediaResType()
    }

    override fun getStopReason(): StopReason? {
        beforeInvokeDelegate()
        return delegate?.getStopReason()
    }

    override fun getPauseReason(): PauseReason? {
        beforeInvokeDelegate()
        return delegate?.getPauseReason()
    }

    override fun getPlayReason(): PlayReason? {
        beforeInvokeDelegate()
        return delegate?.getPlayReason()
    }

    /**
     * Zero also covers the time before any delegate is assigned, so a returned 0 does not show
     * whether a player exists.
     */
    override fun getDuration(): Int {
        beforeInvokeDelegate()
        return delegate?.getDuration() ?: 0
    }

    override fun getPlaybackTime(): Int {
        beforeInvokeDelegate()
        return delegate?.getPlaybackTime() ?: 0
    }

    override fun getPlaybackProgress(): Float {
        beforeInvokeDelegate()
        return delegate?.getPlaybackProgress() ?: 0f
    }

    /**
     * The elvis catches both a missing delegate and a delegate that returns null, so this never
     * yields null despite the nullable type; for example, a null delegate gives
     * LOAD_STATE_PLAYABLE.
     */
    override fun getLoadState(): LoadingState? {
        beforeInvokeDelegate()
        return delegate?.getLoadState() ?: LoadingState.LOAD_STATE_PLAYABLE
    }

    override fun getCollaboratePlayerController(): IPlayerController? {
        beforeInvokeDelegate()
        return delegate?.getCollaboratePlayerController()
    }

    /**
     * A missing delegate reports 1, normal speed; unlike the other numeric getters this fallback
     * is not zero, so dividing by it stays defined.
     */
    override fun getPlaybackSpeed(): Float {
        beforeInvokeDelegate()
        return delegate?.getPlaybackSpeed() ?: 1f
    }

    override fun handleFakeCompletion(stopReason: StopReason) {
        beforeInvokeDelegate()
        delegate?.handleFakeCompletion(stopReason)
    }

    override fun getSeekContext(): SeekContext? {
        beforeInvokeDelegate()
        return delegate?.getSeekContext()
    }

    override fun getCandidatePlayeModeType(): PlayModeType? {
        beforeInvokeDelegate()
        return delegate?.getCandidatePlayeModeType()
    }

    override fun isLoading(): Boolean {
        beforeInvokeDelegate()
        return delegate?.isLoading() ?: false
    }

    override fun isPlaying(): Boolean {
        beforeInvokeDelegate()
        return delegate?.isPlaying() ?: false
    }

    override fun isRenderStart(): Boolean {
        beforeInvokeDelegate()
        return delegate?.isRenderStart() ?: false
    }

    override fun isPaused(): Boolean {
        beforeInvokeDelegate()
        return delegate?.isPaused() ?: false
    }

    /**
     * The capability and state checks all report false without a delegate, so callers that gate
     * seeking or play/pause on them skip the action.
     */
    override fun canSeek(): Boolean {
        beforeInvokeDelegate()
        return delegate?.canSeek() ?: false
    }

    override fun canPlayAndPause(): Boolean {
        beforeInvokeDelegate()
        return delegate?.canPlayAndPause() ?: false
    }

    override fun getAudioEffect(): EffectConfigData? {
        beforeInvokeDelegate()
        return delegate?.getAudioEffect()
    }

    /**
     * Without a delegate the effect is not applied and Result(false, null) reports failure; the
     * data is dropped here, not kept for a later delegate.
     */
    override fun setAudioEffect(data: EffectConfigData?): Result {
        beforeInvokeDelegate()
        return delegate?.setAudioEffect(data) ?: Result(false, null)
    }

    override fun getBufferPercent(): Float {
        beforeInvokeDelegate()
        return delegate?.getBufferPercent() ?: 0f
    }

    /**
     * This does not clear delegate; the owner must null or replace it to stop later calls being
     * forwarded to the destroyed player.
     */
    override fun destroy(reason: DestroyReason) {
        beforeInvokeDelegate()
        delegate?.destroy(reason)
    }

    override fun stop(reason: StopReason) {
        beforeInvokeDelegate()
        delegate?.stop(reason)
    }

    /**
     * Returns false both when the delegate refuses and when there is none, so a false result does
     * not show which case happened.
     */
    override fun pause(reason: PauseReason): Boolean {
        beforeInvokeDelegate()
        return delegate?.pause(reason) ?: false
    }

    override fun play(reason: PlayReason): Boolean {
        beforeInvokeDelegate()
        return delegate?.play(reason) ?: false
    }

    override fun seekTo(position: Float, context: SeekContext?) {
        beforeInvokeDelegate()
        delegate?.seekTo(position, context)
    }

    override fun seekToTime(timeMs: Long, context: SeekContext?) {
        beforeInvokeDelegate()
        delegate?.seekToTime(timeMs, context)
    }

    /**
     * The surface goes only to the current delegate; a delegate assigned later does not receive it
     * from this object.
     */
    override fun setSurface(playable: IPlayable, surface: Surface?) {
        beforeInvokeDelegate()
        delegate?.setSurface(playable, surface)
    }

    override fun setIsAudioMode(isAudioMode: Boolean) {
        beforeInvokeDelegate()
        delegate?.setIsAudioMode(isAudioMode)
    }

    /**
     * Both volume getters fall back to 0, so a ratio of volume to max volume needs a guard when no
     * delegate is set.
     */
    override fun getVolume(): Float {
        beforeInvokeDelegate()
        return delegate?.getVolume() ?: 0f
    }

    override fun getMaxVolume(): Float {
        beforeInvokeDelegate()
        return delegate?.getMaxVolume() ?: 0f
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        beforeInvokeDelegate()
        delegate?.setVolume(leftVolume, rightVolume)
    }

    override fun setLayoutScaleType(layoutScaleType: Int) {
        beforeInvokeDelegate()
        delegate?.setLayoutScaleType(layoutScaleType)
    }

    override fun setPlaybackSpeed(data: PlaybackSpeedData) {
        beforeInvokeDelegate()
        delegate?.setPlaybackSpeed(data)
    }

    override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
        beforeInvokeDelegate()
        return delegate?.getAVInfo(playerSubType)
    }

    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
        beforeInvokeDelegate()
        delegate?.triggerPreRender(trigger, playable)
    }

    /**
     * Gives the same failure Result as setAudioEffect when no delegate exists.
     */
    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        beforeInvokeDelegate()
        return delegate?.setUserSelectedQuality(userSelectedQuality) ?: Result(
            false, null
        )
    }

    /**
     * When there is no delegate, the error is discarded here, not rethrown.
     */
    override fun handlePlayerError(error: Throwable) {
        beforeInvokeDelegate()
        delegate?.handlePlayerError(error)
    }

    override fun notifyQueueItemStatusChange(
        queueItemIdList: List<String>, context: IQueueItemStatusChangeContext
    ) {
        beforeInvokeDelegate()
        delegate?.notifyQueueItemStatusChange(queueItemIdList, context)
    }
}
