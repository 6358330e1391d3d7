/*
 * Adapts one IMediaPlayer into the IPlayerControllerService contract so it can act as a player
 * controller without owning a play queue. Playback, seeking, volume, quality and state queries are
 * forwarded to the wrapped player. Queue-editing, loading, sleep-timer and notification calls do
 * nothing and return false, null, zero, an empty list or a NOT_SUPPORT Result. Construction
 * registers this object, the wrapped player and any optional executor and delegates in
 * ServiceCenter under the given bid, and destroy releases that bid. Read-only queue questions go
 * to the optional queue controller, and every listener registration lands in one
 * CompositePlayerListener that the wrapped player reports to.
 */
package com.talrabex.player.impl.clip

import android.view.Surface
import android.view.SurfaceHolder
import com.talrabex.player.api.mediaplayer.IInternalMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.IMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.MediaPlayerDataConfig
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.IShadowPlayerController
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.ICachedQueueLoader
import com.talrabex.player.api.queue.load.ISimpleQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.servicecenter.IServiceCenter
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.VideoMediaMeta
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.playercontroller.CompositePlayerListener
import com.talrabex.player.impl.tea.audio.prepared.IPlayableStateDelegate
import com.talrabex.player.impl.tea.audio.prepared.PlayableStateDelegate
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate
import com.talrabex.player.impl.tea.base.duration.PlayDurationDelegate
import com.talrabex.player.impl.tea.performance.av.AVPerformanceEventLogger
import com.talrabex.player.impl.tea.performance.av.IAVPerformanceEventLogger
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * 播放器协作者，播放控制转发给 mMediaPlayer，队列修改操作均为空实现
 */
class CollaboratePlayer(
    bid: String,
    private val mMediaPlayer: IMediaPlayer,
    private val mQueueController: IPlayQueueController?,
    playerThreadExecutor: IPlayerThreadExecutor?,
    playerType: PlayerType?,
    mServiceBinder: ((IServiceCenter, bid: String) -> IServiceCenter)? = null
) : IPlayerControllerService, IMediaPlayer by mMediaPlayer {

    /**
     * Single fan-out point for player events: addPlayerListener and setMediaPlayerListener both
     * add to it, and init hands it to the wrapped player. It is declared above init because
     * initializers run in textual order, so below init it would still be null when init's lambda
     * reads it.
     */
    private val mCompositePlayerListener = CompositePlayerListener()

    init {
        // The bid used here is the constructor argument, which shadows the bid property inside
        // init. Binding this object as IPlayerControllerService lets other code reach the wrapper
        // through ServiceCenter rather than through the bare player.
        ServiceCenter
            .bind(bid, IPlayerControllerService::class.java, this)
            .bind(bid, IMediaPlayer::class.java, mMediaPlayer) {
                // The lambda passed to bind gives the wrapped player the composite listener, so
                // its events reach listeners registered through this wrapper and not a listener of
                // its own.
                it.setMediaPlayerListener(mCompositePlayerListener)
            }
        // Bound only when one is given; if it is absent, getExecutor returns no executor and every
        // executor?.checkIsPlayerThread() call below is skipped.
        playerThreadExecutor?.let {
            ServiceCenter.bind(bid, IPlayerThreadExecutor::class.java, it)
        }
        // Runs after the core bindings, so the caller-supplied binder can add further services
        // under the same bid; its returned IServiceCenter is ignored.
        mServiceBinder?.let { it(ServiceCenter, bid) }

        // The state, duration and AV performance delegates are only bound when a playerType is
        // given; the logger is tagged with PlayerSubType.COLLABORATION for that type.
        playerType?.let {
            ServiceCenter.bind(bid, IPlayableStateDelegate::class.java, PlayableStateDelegate())
                .bind(bid, IPlayDurationDelegate::class.java, PlayDurationDelegate())
                .bind(
                    bid,
                    IAVPerformanceEventLogger::class.java,
                    AVPerformanceEventLogger(it, PlayerSubType.COLLABORATION)
                )
        }
    }

    override fun destroy(reason: DestroyReason) {
        // The thread check comes first, before any player state is touched.
        executor?.checkIsPlayerThread()
        mMediaPlayer.destroy(reason)
        // Listeners are cleared after the wrapped player's destroy, so any callbacks that destroy
        // makes still reach them; after this no later event is dispatched through the composite.
        mCompositePlayerListener.clear()
        // `bid` here resolves to bid, which is the wrapped player's bid, not the constructor
        // argument. The services in init were bound under the constructor bid, so the two must be
        // equal for this release to drop them. It runs last because executor is looked up through
        // ServiceCenter.
        ServiceCenter.release(bid = bid)
    }

    /**
     * Looks up by the bid property, which is the wrapped player's bid, so a service bound in init
     * is only found when that equals the constructor bid; an unbound class yields null.
     */
    override fun <T : IBaseService> getService(clazz: Class<T>): T? {
        return ServiceCenter.get(bid, clazz)
    }

    override fun getShadowPlayerController(): IShadowPlayerController? {
        return null
    }

    /**
     * No queue is owned here, so selecting an item always reports failure and the item is not
     * handed to the wrapped player.
     */
    override fun setCurrentQueueItem(
        queueItem: IQueueItem,
        playableIndex: Int?,
        playReason: PlayReason?
    ): Boolean {
        return false
    }

    /**
     * Player interceptors are accepted and dropped, so one registered here never runs; media
     * interceptors further down do reach the wrapped player.
     */
    override fun addPlayerInterceptor(interceptor: IPlayerInterceptor) {
        // do nothing
    }

    override fun removePlayerInterceptor(interceptor: IPlayerInterceptor) {
        // do nothing
    }

    /**
     * Adding the same listener twice is handled by CompositePlayerListener, not here.
     */
    override fun addPlayerListener(listener: IPlayerListener) {
        mCompositePlayerListener.addPlayerListener(listener)
    }

    override fun removePlayerListener(listener: IPlayerListener) {
        mCompositePlayerListener.removePlayerListener(listener)
    }

    override fun removeQueue(queue: List<IQueueItem>) {
        // do nothing
    }

    /**
     * Always returns an empty list; the predicate is never called and the queue is not touched.
     */
    override fun replaceQueue(index: Int, queue: List<IQueueItem>, predicate: (IQueueItem) -> Boolean): List<IQueueItem> {
        return emptyList()
    }

    override fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean {
        return false
    }

    override fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean {
        return false
    }

    /**
     * Both queue navigation calls report false without moving; playNext and playPrev below
     * likewise do nothing.
     */
    override fun changeToNextQueueItem(reason: PlayReason?): Boolean {
        return false
    }

    override fun changeToPrevQueueItem(reason: PlayReason?): Boolean {
        return false
    }

    /**
     * This overrides the delegated setMediaPlayerListener, so the wrapped player keeps the
     * composite listener from init; the new listener is added rather than replacing an earlier
     * one.
     */
    override fun setMediaPlayerListener(listener: IMediaPlayerListener) {
        // A fresh wrapper object is made on each call, so calling twice with the same listener
        // adds two entries, and removePlayerListener given the original listener will not match
        // the wrapper.
        val playerListener = object : IPlayerListener, IMediaPlayerListener by listener {}
        mCompositePlayerListener.addPlayerListener(playerListener)
    }

    /**
     * Neither the interaction listener nor the callback is ever invoked, so callers waiting on
     * them get no answer.
     */
    override fun playBySourceWithInteraction(
        playSource: PlaySource,
        playBySourceType: PlayBySourceType,
        listener: IPlayBySourceWithInteractionListener,
        callback: (() -> Boolean)?
    ) {
        // do nothing
    }

    override fun maybeChangePlayingPlayerTo(type: PlayerType?) {
        // do nothing
    }

    /**
     * Checks the player thread before forwarding, unlike most pass-through calls here.
     */
    override fun stopLoading() {
        executor?.checkIsPlayerThread()
        mMediaPlayer.stopLoading()
    }

    override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
        return mMediaPlayer.getAVInfo(playerSubType)
    }

    /**
     * No paging is done; hasMorePlayableToLoad reports false and getCursor returns null, so
     * callers see the list as fully loaded.
     */
    override fun maybeLoadMorePlayableList(
        flag: Boolean,
        mode: Set<LoadMoreMode>,
        triggerType: TriggerType
    ) {
        // do nothing
    }

    override fun hasMorePlayableToLoad(mode: LoadMoreMode?): Boolean {
        return false
    }

    override fun getCursor(mode: LoadMoreMode): String? {
        return null
    }

    /**
     * No loaders exist for any PlaySource, so both lookups return null.
     */
    override fun getQueueLoader(playSource: PlaySource): ISimpleQueueLoader? {
        return null
    }

    override fun getCacheQueueLoader(playSource: PlaySource): ICachedQueueLoader? {
        return null
    }

    override fun removeNotification() {
        // do nothing
    }

    override fun switchQueueLoopMode() {
        // do nothing
    }

    /**
     * Sleep settings are ignored, and getSelectedSleepTimeS and getLeftSleepTimeData return null.
     */
    override fun setSelectedSleepTime(selectedTimeS: Long?) {
        // do nothing
    }

    override fun setSleepAfterPlayEnd(sleepAfterPlayEnd: Boolean?) {
        // do nothing
    }

    override fun trimMemory(level: Int) {
        // do nothing

    }

    /**
     * Collaboration notices are passed on to the wrapped player rather than handled by the
     * wrapper.
     */
    override fun notifyCollaboratePlayerControllerCreated(controller: IPlayerController?) {
        mMediaPlayer.notifyCollaboratePlayerControllerCreated(controller)
    }

    override fun notifyCollaboratePlayerControllerDestroyed(controller: IPlayerController?) {
        mMediaPlayer.notifyCollaboratePlayerControllerDestroyed(controller)
    }

    override fun getSelectedSleepTimeS(): Long? {
        return null
    }

    override fun getLeftSleepTimeData(): SleepTimeData? {
        return null
    }

    /**
     * The wrapper is its own collaborate controller.
     */
    override fun getCollaboratePlayerController(): IPlayerController {
        return this
    }

    override fun playNext(reason: PlayReason) {
        // do nothing
    }

    override fun playPrev(reason: PlayReason) {
        // do nothing
    }

    //播放控制
    override fun setDataSource(playable: IPlayable?, dataConfig: MediaPlayerDataConfig) {
        // Playback control below forwards directly to the wrapped player without a thread check;
        // results come back unchanged.
        mMediaPlayer.setDataSource(playable, dataConfig)
    }

    override fun setSurface(playable: IPlayable, surface: Surface?) {
        mMediaPlayer.setSurface(playable, surface)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        mMediaPlayer.setDisplay(holder)
    }

    override fun play(reason: PlayReason): Boolean {
        return mMediaPlayer.play(reason)
    }

    override fun pause(reason: PauseReason): Boolean {
        return mMediaPlayer.pause(reason)
    }

    override fun refreshNotification() {
        // do nothing
    }

    override fun stop(reason: StopReason) {
        mMediaPlayer.stop(reason)
    }

    /**
     * Reads the wrapped player's playReason property, which holds the last reason recorded there.
     */
    override fun getPlayReason(): PlayReason? {
        return mMediaPlayer.playReason
    }

    override fun changePlaySource(
        playSource: PlaySource,
        play: Boolean,
        changePlayable: Boolean,
        callerContext: ICallerContext
    ): Result {
        // Switching sources is refused with a failed Result carrying PlayerError.NOT_SUPPORT,
        // without touching the current playback.
        return Result(false, PlayerError.NOT_SUPPORT)
    }

    override fun recoverQueueLoopModeSetByUser() {
        // do nothing
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        // The wrapped player checks the choice and, for a new one, stops and seeks back to the
        // position, e.g. a playbackTime of 42000 becomes seekToTime(42000L). A refused choice
        // returns its failed Result; an accepted one is stored, and playback that was running
        // restarts with it.
        val wasPlaying = isPlaying()
        // isPlaying() is read before this call because the call may change the playback state, and
        // the restart decision needs the state from before the change.
        val result = mMediaPlayer.setUserSelectedQuality(userSelectedQuality)
        if (result.isSuccess) {
            // Stored in the process-wide PlayerQualityManager only on success, so a refused choice
            // leaves the earlier stored quality in place.
            PlayerQualityManager.setUserSelectedQuality(userSelectedQuality)
            if (wasPlaying) play(PlayReason.ChangeResolution)
        }
        return result
    }

    override fun getAudioEffect(): EffectConfigData? = mMediaPlayer.audioEffect

    override fun setAudioEffect(data: EffectConfigData?): Result {
        return mMediaPlayer.setAudioEffect(data)
    }

    /**
     * Returns -1 when no queue controller was given, so callers must treat a negative index as no
     * current item.
     */
    override fun getCurrentIndex(): Int {
        executor?.checkIsPlayerThread()
        return mQueueController?.currentIndex ?: -1
    }

    /**
     * Read-only queue getters like this one check the player thread and return null without a
     * queue controller.
     */
    override fun getRealNextQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        return mQueueController?.realNextQueueItem
    }

    override fun getRealPrevQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        return mQueueController?.realPrevQueueItem
    }

    override fun getPlaySource(): PlaySource? {
        executor?.checkIsPlayerThread()
        return mQueueController?.playSource
    }

    override fun getNextQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        return mQueueController?.nextQueueItem
    }

    override fun getPrevQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        return mQueueController?.prevQueueItem
    }

    /**
     * Unlike the neighbouring getters, this and getCurrentQueueLoopMode do not check the player
     * thread.
     */
    override fun getCurrentQueueItem(): IQueueItem? {
        return mQueueController?.currentQueueItem
    }

    override fun getCurrentQueueLoopMode(): QueueLoopMode {
        // Falls back to QueueLoopMode.DEFAULT so the result is never null, even without a queue
        // controller.
        return mQueueController?.currentQueueLoopMode ?: QueueLoopMode.DEFAULT
    }

    override fun getRealQueue(): List<IQueueItem>? {
        executor?.checkIsPlayerThread()
        return mQueueController?.realQueue
    }

    /**
     * Returns null even when a queue controller exists; the same holds for the valid-next and
     * history queues and the load result.
     */
    override fun getNextQueue(): List<IQueueItem>? {
        return null
    }

    override fun getNextValidQueue(): List<IQueueItem>? {
        return null
    }

    override fun getOriginQueue(): List<IQueueItem>? {
        executor?.checkIsPlayerThread()
        return mQueueController?.originQueue
    }

    override fun getHistoryQueue(): List<IQueueItem>? {
        return null
    }

    override fun getPlayQueueLoadResult(): PlayerLoadState? {
        return null
    }

    /**
     * Loop mode cannot be changed; the Result is a failure with NOT_SUPPORT and the context is
     * ignored.
     */
    override fun setQueueLoopMode(queueLoopMode: QueueLoopMode, isSetByUser: Boolean, context: PlayQueueFinalChangeContext?): Result {
        return Result(false, PlayerError.NOT_SUPPORT)
    }

    /**
     * Returns 0 rather than the wrapped player's time; getPlaybackTime gives the forwarded
     * position.
     */
    override fun getRealPlayTime(): Int {
        return 0
    }

    /**
     * Returns null although a playerType may have been passed to the constructor; that argument is
     * only used for the init bindings.
     */
    override fun getPlayerType(): PlayerType? {
        return null
    }

    /**
     * Reports 0 items inserted; canInsertToNext answers false to match.
     */
    override fun insertToNext(queue: List<IQueueItem>): Int {
        return 0
    }

    override fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int {
        return 0
    }

    /**
     * This wrapper never reports a playing player type, isPlayingPlayer is false and
     * switchToPlayingPlayer does nothing.
     */
    override fun getPlayingPlayerType(): PlayerType? {
        return null
    }

    override fun switchToPlayingPlayer() {
        // do nothing
    }

    override fun isPlayingPlayer(): Boolean {
        return false
    }

    override fun getPlayersOrder(): List<PlayerType> {
        // playerType resolves to getPlayerType(), which returns null, so the order is empty.
        return listOfNotNull(playerType)
    }

    override fun notifyQueueItemStatusChange(
        queueItemIdList: List<String>, context: IQueueItemStatusChangeContext
    ) {
        mMediaPlayer.notifyQueueItemStatusChange(queueItemIdList, context)
    }

    override fun canInsertToNext(): Boolean {
        return false
    }

    /**
     * True only in the playing state while not loading: a PLAYBACK_STATE_PLAYING player that is
     * buffering (isLoading true) gives false, as does any other state.
     */
    override fun isRealPlaying(): Boolean {
        executor?.checkIsPlayerThread()
        return playbackState == PlaybackState.PLAYBACK_STATE_PLAYING && !isLoading()
    }

    override fun canSkipNextQueueItem(): Boolean {
        return false
    }

    override fun canSkipPreviousQueueItem(): Boolean {
        return false
    }

    override fun isLastQueueItem(): Boolean {
        return false
    }

    /**
     * The InterceptContext overload forwards and returns the wrapped player's InterceptResult,
     * while the PlayReason overload below never intercepts and returns false.
     */
    override fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable?,
        isPlay: Boolean,
        context: InterceptContext
    ): InterceptResult {
        return mMediaPlayer.shouldInterceptPlayAndPause(willPlayOrPause, playable, isPlay, context)
    }

    override fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable?,
        isPlay: Boolean,
        playReason: PlayReason?
    ): Boolean {
        return false
    }

    override fun getPlayable(): IPlayable? {
        return mMediaPlayer.playable
    }

    override fun notifyInterceptorChange() {
        // do nothing
    }

    /**
     * Position is passed through as given; any range check is left to the wrapped player.
     */
    override fun seekTo(position: Float, context: SeekContext?) {
        mMediaPlayer.seekTo(position, context)
    }

    override fun configResolution(resolution: IResolution?) {
        mMediaPlayer.configResolution(resolution)
    }

    override fun getSeekContext(): SeekContext? {
        return mMediaPlayer.seekContext
    }

    override fun seekToTime(time: Long, context: SeekContext?) {
        mMediaPlayer.seekToTime(time, context)
    }

    /**
     * Forwards the wrapped player's playbackTime; setUserSelectedQuality relies on it when seeking
     * back after a quality change.
     */
    override fun getPlaybackTime(): Int {
        return mMediaPlayer.playbackTime
    }

    override fun getCurrentResolution(): IResolution? {
        return mMediaPlayer.currentResolution
    }

    override fun getPlaySizeByte(): Long? {
        return mMediaPlayer.playSizeByte
    }

    override fun getSupportedResolutions(): Array<IResolution>? {
        return mMediaPlayer.supportedResolutions
    }

    override fun getCandidatePlayeModeType(): PlayModeType? {
        return mMediaPlayer.candidatePlayeModeType
    }

    override fun setPlaybackSpeed(data: PlaybackSpeedData) {
        mMediaPlayer.setPlaybackSpeed(data)
    }

    override fun getPlaybackState(): PlaybackState? {
        return mMediaPlayer.playbackState
    }

    override fun getPlaybackProgress(): Float {
        return mMediaPlayer.playbackProgress
    }

    override fun getPlaybackSpeed(): Float {
        return mMediaPlayer.playbackSpeed
    }

    override fun getVideoMediaMeta(): VideoMediaMeta? {
        return mMediaPlayer.videoMediaMeta
    }

    override fun getBufferPercent(): Float {
        return mMediaPlayer.bufferPercent
    }

    /**
     * Error and completion handling is done entirely by the wrapped player; the wrapper adds
     * nothing around it.
     */
    override fun handleFakeCompletion(stopReason: StopReason) {
        mMediaPlayer.handleFakeCompletion(stopReason)
    }

    override fun handlePlayerError(error: Throwable) {
        mMediaPlayer.handlePlayerError(error)
    }

    override fun prepare(trigger: PreRenderTrigger) {
        mMediaPlayer.prepare(trigger)
    }

    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
        mMediaPlayer.triggerPreRender(trigger, playable)
    }

    override fun setLooping(looping: Boolean) {
        mMediaPlayer.setLooping(looping)
    }

    override fun setLayoutScaleType(layoutScaleType: Int) {
        mMediaPlayer.setLayoutScaleType(layoutScaleType)
    }

    override fun setIsAudioMode(isAudioMode: Boolean) {
        mMediaPlayer.setIsAudioMode(isAudioMode)
    }

    /**
     * Internal listeners go straight to the wrapped player and bypass the composite, so destroy's
     * clear does not remove them.
     */
    override fun addInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
        mMediaPlayer.addInternalMediaPlayerListener(listener)
    }

    override fun removeInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
        mMediaPlayer.removeInternalMediaPlayerListener(listener)
    }

    override fun getRealMediaResType(): MediaResType? {
        return mMediaPlayer.getRealMediaResType()
    }

    override fun setMediaInterceptor(interceptor: IMediaPlayerInterceptor) {
        mMediaPlayer.setMediaInterceptor(interceptor)
    }

    override fun addInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        mMediaPlayer.addInternalMediaInterceptor(interceptor)
    }

    override fun removeInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        mMediaPlayer.removeInternalMediaInterceptor(interceptor)
    }

    /**
     * Read from the wrapped player on every access, so getService, getExecutor and destroy's
     * release all use the player's bid rather than the constructor argument.
     */
    override val bid: String
        get() = mMediaPlayer.bid

    /**
     * Resolved through ServiceCenter on each call, so it is null whenever no IPlayerThreadExecutor
     * is bound under the player's bid.
     */
    override fun getExecutor(): IPlayerThreadExecutor? {
        return getService(IPlayerThreadExecutor::class.java)
    }

    override fun onRegister(bid: String) {
        mMediaPlayer.onRegister(bid)
    }

    override fun onRegistered() {
        mMediaPlayer.onRegistered()
    }

    override fun onUnRegister() {
        mMediaPlayer.onUnRegister()
    }

    /**
     * setVolume forwards without a thread check, while the volume getters and setMute below check
     * first.
     */
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mMediaPlayer.setVolume(leftVolume, rightVolume)
    }

    override fun getVolume(): Float {
        executor?.checkIsPlayerThread()
        return mMediaPlayer.volume
    }

    override fun getMaxVolume(): Float {
        executor?.checkIsPlayerThread()
        return mMediaPlayer.maxVolume
    }

    override fun setMute(mute: Boolean) {
        executor?.checkIsPlayerThread()
        mMediaPlayer.setMute(mute)
    }

    override fun isMute(): Boolean {
        return mMediaPlayer.isMute()
    }

    override fun getDuration(): Int {
        return mMediaPlayer.duration
    }

    override fun getLoadState(): LoadingState? {
        return mMediaPlayer.loadState
    }

    override fun canPlayAndPause(): Boolean {
        return mMediaPlayer.canPlayAndPause()
    }

    override fun canSeek(): Boolean {
        return mMediaPlayer.canSeek()
    }

    override fun isLoading(): Boolean {
        return mMediaPlayer.isLoading()
    }

    override fun isPrepared(): Boolean {
        return mMediaPlayer.isPrepared()
    }

    override fun isSeeking(): Boolean {
        return mMediaPlayer.isSeeking()
    }

    override fun isPlaying(): Boolean {
        return mMediaPlayer.isPlaying()
    }

    override fun isPaused(): Boolean {
        return mMediaPlayer.isPaused()
    }

    override fun isStopped(): Boolean {
        return mMediaPlayer.isStopped()
    }

    override fun isError(): Boolean {
        return mMediaPlayer.isError()
    }

    override fun isRenderStart(): Boolean {
        return mMediaPlayer.isRenderStart()
    }

    /**
     * Returns the same value as getPlaybackState; no separate final state is kept here.
     */
    override fun getFinalPlaybackState(): PlaybackState? {
        return mMediaPlayer.playbackState
    }

    override fun getPauseReason(): PauseReason? {
        return mMediaPlayer.pauseReason
    }

    override fun getStopReason(): StopReason? {
        return  mMediaPlayer.stopReason
    }
    override fun getPlayingUrl(): String? {
        return mMediaPlayer.playingUrl
    }

    /**
     * Identifies the wrapper by the wrapped player's hash code, so two wrappers around the same
     * player print the same text.
     */
    override fun toString(): String {
        return "CollaboratePlayer(MediaPlayer-${mMediaPlayer.hashCode()})"
    }
}
