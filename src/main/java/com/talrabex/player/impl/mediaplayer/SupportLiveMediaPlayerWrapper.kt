/*
 * Presents an AV player and an optional live player, obtained from the live service, as one
 * IMediaPlayer. Most calls go to whichever of the two currently owns playback. setDataSource stops
 * the current player, records the playable, and then picks the live player for ILivePlayable items
 * and the AV player for all others. On a switch, the stored listener, interceptor and internal
 * interceptors are applied again to the new player. setMCurrentMediaPlayer keeps
 * mCurrentMediaPlayer and mDelegateMediaPlayer.delegate in step, so both routes point at the same
 * player. Destroy, register and unregister go to both players.
 */
package com.talrabex.player.impl.mediaplayer

import android.view.Surface
import android.view.SurfaceHolder

import com.talrabex.player.api.mediaplayer.EmptyMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.EmptyMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IInternalMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.IMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.MediaPlayerDataConfig
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.live.ILivePlayable
import com.talrabex.player.api.mediaplayer.live.getLiveMediaPlayerService
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.mediaplayer.toInterceptResult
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
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.VideoMediaMeta
import com.talrabex.player.impl.mediaplayer.listener.CompositeMediaPlayerListener

class SupportLiveMediaPlayerWrapper(
    internal val mAVMediaPlayer: IMediaPlayer,
    private val mDelegateMediaPlayer: DelegateMetaMediaPlayer = DelegateMetaMediaPlayer()
) : BaseService(), IMediaPlayer, IMetaMediaPlayer {

    /**
     * Starts on the AV player. It becomes null if a live item is set while the live service
     * returns no player, which makes every mediaPlayer?. call below a no-op.
     */
    private var mCurrentMediaPlayer: IMediaPlayer? = mAVMediaPlayer

    /**
     * Kept so that maybeSwitchMediaPlayer can hand the same interceptor to a newly selected
     * player.
     */
    private var mMediaInterceptor: IMediaPlayerInterceptor = EmptyMediaPlayerInterceptor()

    /**
     * Kept for the same reason as the interceptor: a switch reapplies it, and the live player
     * receives it wrapped in a composite.
     */
    private var mMediaPlayerListener: IMediaPlayerListener = EmptyMediaPlayerListener()

    /**
     * Holds each interceptor at most once, in the order added; the whole list is replayed onto a
     * new player on a switch.
     */
    private var mInternalMediaPlayerInterceptors =
        mutableListOf<IInternalMediaPlayerInterceptor>()

    init {
        // Runs after mCurrentMediaPlayer is initialised, because property initialisers and init
        // blocks run in declaration order; the delegate therefore starts on the AV player.
        mDelegateMediaPlayer.delegate = mCurrentMediaPlayer
    }

    private val mLivePlayer: IMediaPlayer?
        get() = getLiveMediaPlayerService()?.getLiveMediaPlayer()

    private val mediaPlayer: IMediaPlayer?
        get() = mCurrentMediaPlayer

    /**
     * Set by setDataSource before any switch, so getPlayable reports it even when no player could
     * be selected.
     */
    private var mCurrentPlayable: IPlayable? = null

    private fun innerSetMediaPlayerListener(
        mediaPlayer: IMediaPlayer?,
        listener: IMediaPlayerListener
    ) {
        // A null target equals a null live player here, so it takes the live branch;
        // setLiveMediaPlayerListener then does nothing.
        if (mediaPlayer == mLivePlayer) {
            setLiveMediaPlayerListener(listener)
        } else {
            mediaPlayer?.setMediaPlayerListener(listener)
        }
    }

    // Live playables run on the live player, everything else on the AV player.
    private fun maybeSwitchMediaPlayer(playable: IPlayable?) {
        val newMediaPlayer = if (playable is ILivePlayable) {
            mLivePlayer
        } else {
            mAVMediaPlayer
        }
        // Unchanged player means listener, interceptors and delegate are already in place;
        // example: two AV items in a row skip all reapplying.
        if (newMediaPlayer == mCurrentMediaPlayer) return
        // Configures the incoming player before it becomes current, so it already has listener and
        // interceptors when setDataSource hands it the playable. The outgoing player is not
        // detached.
        innerSetMediaPlayerListener(newMediaPlayer, mMediaPlayerListener)
        newMediaPlayer?.setMediaInterceptor(mMediaInterceptor)
        mInternalMediaPlayerInterceptors.forEach {
            newMediaPlayer?.addInternalMediaInterceptor(it)
        }
        // Example: for an ILivePlayable with no live service, newMediaPlayer is null, so the calls
        // above are skipped and the current player becomes null.
        setMCurrentMediaPlayer(newMediaPlayer)
    }

    private fun setMCurrentMediaPlayer(mediaPlayer: IMediaPlayer?) {
        // Both references change together so that delegate-routed calls and mediaPlayer-routed
        // calls keep targeting one player.
        mDelegateMediaPlayer.delegate = mediaPlayer
        mCurrentMediaPlayer = mediaPlayer
    }

    private fun setLiveMediaPlayerListener(listener: IMediaPlayerListener) {
        mLivePlayer?.let {
            // A fresh composite is built on every call, but it always holds the single lazily
            // created inner listener first and the outside listener second.
            val aggregateMediaPlayerListener = CompositeMediaPlayerListener()
            aggregateMediaPlayerListener.addListener(innerLiveMediaPlayerListener)
            aggregateMediaPlayerListener.addListener(listener)
            it.setMediaPlayerListener(aggregateMediaPlayerListener)
        }
    }

    override fun addInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        // Duplicates are ignored in the list, yet the call is still forwarded; only the current
        // player is told now, and others receive the list on a switch.
        if (!mInternalMediaPlayerInterceptors.contains(interceptor)) {
            mInternalMediaPlayerInterceptors.add(interceptor)
        }
        mediaPlayer?.addInternalMediaInterceptor(interceptor)
    }

    /**
     * Created lazily, once, and reused by each composite; it needs this wrapper to reach
     * mAVMediaPlayer.
     */
    private val innerLiveMediaPlayerListener: InnerLiveMediaPlayerListener by lazy {
        InnerLiveMediaPlayerListener(
            this
        )
    }

    override fun addInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
    }

    override fun canPlayAndPause(): Boolean {
        return mDelegateMediaPlayer.canPlayAndPause()
    }

    override fun canSeek(): Boolean {
        return mDelegateMediaPlayer.canSeek()
    }

    override fun configResolution(resolution: IResolution?) {
        mediaPlayer?.configResolution(resolution)
    }

    override fun destroy(reason: DestroyReason) {
        // Both players are destroyed whichever one is current; the live one only if the service
        // returns it.
        mAVMediaPlayer.destroy(reason)
        mLivePlayer?.destroy(reason)
    }

    override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
        return mDelegateMediaPlayer.getAVInfo(playerSubType)
    }

    override fun getAudioEffect(): EffectConfigData? {
        return mDelegateMediaPlayer.getAudioEffect()
    }

    override fun getBufferPercent(): Float {
        return mDelegateMediaPlayer.getBufferPercent()
    }

    override fun getCandidatePlayeModeType(): PlayModeType? {
        return mDelegateMediaPlayer.getCandidatePlayeModeType()
    }

    override fun getCollaboratePlayerController(): IPlayerController? {
        return mediaPlayer?.getCollaboratePlayerController()
    }

    override fun getCurrentResolution(): IResolution? {
        return mediaPlayer?.getCurrentResolution()
    }

    override fun getDuration(): Int {
        return mDelegateMediaPlayer.getDuration()
    }

    override fun getLoadState(): LoadingState? {
        return mDelegateMediaPlayer.getLoadState()
    }

    override fun getMaxVolume(): Float {
        return mDelegateMediaPlayer.getMaxVolume()
    }

    override fun getPauseReason(): PauseReason? {
        return mDelegateMediaPlayer.getPauseReason()
    }

    override fun getPlayReason(): PlayReason? {
        return mDelegateMediaPlayer.getPlayReason()
    }

    override fun getPlaySizeByte(): Long? {
        return mDelegateMediaPlayer.getPlaySizeByte()
    }

    override fun getPlayable(): IPlayable? {
        return mCurrentPlayable
    }

    override fun getPlaybackProgress(): Float {
        return mDelegateMediaPlayer.getPlaybackProgress()
    }

    override fun getPlaybackSpeed(): Float {
        return mDelegateMediaPlayer.getPlaybackSpeed()
    }

    override fun getPlaybackState(): PlaybackState {
        // With no current player the state is reported as stopped.
        return mediaPlayer?.getPlaybackState() ?: PlaybackState.PLAYBACK_STATE_STOPPED
    }

    override fun getPlaybackTime(): Int {
        return mDelegateMediaPlayer.getPlaybackTime()
    }

    override fun getPlayingUrl(): String? {
        return mediaPlayer?.getPlayingUrl()
    }

    override fun getRealMediaResType(): MediaResType? {
        return mDelegateMediaPlayer.getRealMediaResType()
    }

    override fun getSeekContext(): SeekContext? {
        return mDelegateMediaPlayer.getSeekContext()
    }

    override fun getStopReason(): StopReason? {
        return mDelegateMediaPlayer.getStopReason()
    }

    override fun getSupportedResolutions(): Array<IResolution>? {
        return mediaPlayer?.getSupportedResolutions()
    }

    override fun getVideoMediaMeta(): VideoMediaMeta? {
        return mediaPlayer?.getVideoMediaMeta()
    }

    override fun getVolume(): Float {
        return mDelegateMediaPlayer.getVolume()
    }

    override fun handleFakeCompletion(stopReason: StopReason) {
        mediaPlayer?.handleFakeCompletion(stopReason)
    }

    override fun handlePlayerError(error: Throwable) {
        mediaPlayer?.handlePlayerError(error)
    }

    override fun isError(): Boolean {
        return mediaPlayer?.isError() ?: false
    }

    override fun isLoading(): Boolean {
        return mDelegateMediaPlayer.isLoading()
    }

    override fun isMute(): Boolean {
        return mediaPlayer?.isMute() ?: false
    }

    override fun isPaused(): Boolean {
        return mDelegateMediaPlayer.isPaused()
    }

    override fun isPlaying(): Boolean {
        return mDelegateMediaPlayer.isPlaying()
    }

    override fun isPrepared(): Boolean {
        return mediaPlayer?.isPrepared() ?: false
    }

    override fun isRenderStart(): Boolean {
        return mDelegateMediaPlayer.isRenderStart()
    }

    override fun isSeeking(): Boolean {
        return mediaPlayer?.isSeeking() ?: false
    }

    override fun isStopped(): Boolean {
        // No current player counts as stopped, matching getPlaybackState.
        return mediaPlayer?.isStopped() ?: true
    }

    override fun notifyCollaboratePlayerControllerCreated(controller: IPlayerController?) {
        mediaPlayer?.notifyCollaboratePlayerControllerCreated(controller)
    }

    override fun notifyCollaboratePlayerControllerDestroyed(controller: IPlayerController?) {
        mediaPlayer?.notifyCollaboratePlayerControllerDestroyed(controller)
    }

    override fun notifyQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext
    ) {
        mediaPlayer?.notifyQueueItemStatusChange(queueItemIdList, context)
    }

    override fun onRegister(bid: String) {
        // The base service registers before the players, and onUnRegister reverses this by
        // unregistering the players first.
        super.onRegister(bid)
        mAVMediaPlayer.onRegister(bid)
        mLivePlayer?.onRegister(bid)
    }

    override fun onUnRegister() {
        mAVMediaPlayer.onUnRegister()
        mLivePlayer?.onUnRegister()
        super.onUnRegister()
    }

    override fun pause(reason: PauseReason): Boolean {
        return mDelegateMediaPlayer.pause(reason)
    }

    override fun play(reason: PlayReason): Boolean {
        return mDelegateMediaPlayer.play(reason)
    }

    override fun prepare(trigger: PreRenderTrigger) {
        mediaPlayer?.prepare(trigger)
    }

    override fun removeInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        // Only the current player is told about the removal; a player that is not current is not
        // touched here.
        if (mInternalMediaPlayerInterceptors.contains(interceptor)) {
            mInternalMediaPlayerInterceptors.remove(interceptor)
        }
        mediaPlayer?.removeInternalMediaInterceptor(interceptor)
    }

    override fun removeInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
    }

    override fun seekTo(position: Float, seekContext: SeekContext?) {
        mDelegateMediaPlayer.seekTo(position, seekContext)
    }

    override fun seekToTime(positionMs: Long, seekContext: SeekContext?) {
        mDelegateMediaPlayer.seekToTime(positionMs, seekContext)
    }

    override fun setAudioEffect(data: EffectConfigData?): Result {
        return mDelegateMediaPlayer.setAudioEffect(data)
    }

    override fun setDataSource(playable: IPlayable?, dataConfig: MediaPlayerDataConfig) {
        // Stops before switching, so the stop reaches the player that was playing the previous
        // item.
        stop(StopReason.DataSourceChange)
        mCurrentPlayable = playable
        // Switching must precede the next line so that the new playable is given to the player
        // chosen for its type.
        maybeSwitchMediaPlayer(playable)
        mediaPlayer?.setDataSource(playable, dataConfig)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        mediaPlayer?.setDisplay(holder)
    }

    override fun setIsAudioMode(isAudioMode: Boolean) {
        mDelegateMediaPlayer.setIsAudioMode(isAudioMode)
    }

    override fun setLayoutScaleType(layoutScaleType: Int) {
        // Always sent to the AV player, even while the live player is current.
        mAVMediaPlayer.setLayoutScaleType(layoutScaleType)
    }

    override fun setLooping(looping: Boolean) {
        mediaPlayer?.setLooping(looping)
    }

    override fun setMediaInterceptor(interceptor: IMediaPlayerInterceptor) {
        // Stored before forwarding so that a later switch can give the new player the same
        // interceptor.
        mMediaInterceptor = interceptor
        mediaPlayer?.setMediaInterceptor(interceptor)
    }

    override fun setMediaPlayerListener(listener: IMediaPlayerListener) {
        mMediaPlayerListener = listener
        // Both players get the listener whichever is current; the live one receives it inside a
        // composite, and the AV one directly.
        innerSetMediaPlayerListener(mLivePlayer, listener)
        innerSetMediaPlayerListener(mAVMediaPlayer, listener)
    }

    override fun setMute(mute: Boolean) {
        mediaPlayer?.setMute(mute)
    }


    override fun setPlaybackSpeed(data: PlaybackSpeedData) {
        mediaPlayer?.setPlaybackSpeed(data)
    }

    override fun setSurface(playable: IPlayable, surface: Surface?) {
        // Surfaces always go to the AV player, regardless of which player is current.
        mAVMediaPlayer.setSurface(playable, surface)
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        return mDelegateMediaPlayer.setUserSelectedQuality(userSelectedQuality)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mDelegateMediaPlayer.setVolume(leftVolume, rightVolume)
    }

    override fun shouldInterceptPlayAndPause(
        isPlayMode: Boolean,
        owner: IPlayable?,
        isUserOperation: Boolean,
        context: InterceptContext
    ): InterceptResult {
        // Without a current player the answer is false, converted to an InterceptResult.
        return mediaPlayer?.shouldInterceptPlayAndPause(
            isPlayMode,
            owner,
            isUserOperation,
            context
        ) ?: false.toInterceptResult()
    }

    override fun stop(reason: StopReason) {
        // Goes through the delegate, which at this point still points at the player chosen for the
        // previous item.
        mDelegateMediaPlayer.stop(reason)
    }

    override fun stopLoading() {
        mediaPlayer?.stopLoading()
    }

    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
        // Pre-rendering is asked only of the current player.
        mediaPlayer?.triggerPreRender(trigger, playable)
    }
}
