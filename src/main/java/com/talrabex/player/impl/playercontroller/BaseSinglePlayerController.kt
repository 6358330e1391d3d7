/*
 * Abstract controller that exposes one inner player through the media-player, play-queue and
 * player-controller interfaces at once. Most calls are forwarded to one of three delegate objects,
 * and setMPlayer points all three at the same inner player so they always act on one instance. A
 * few methods use mPlayer directly instead: the queue loaders and the player-thread checks.
 * bindServices registers this object and its plugins in ServiceCenter under bid. destroy undoes
 * that setup in a fixed order, ending with the release of everything under bid. bid itself comes
 * from a BaseService that receives it in onRegister.
 */
package com.talrabex.player.impl.playercontroller

import android.view.Surface

import androidx.annotation.CallSuper

import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.LoadingState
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
import com.talrabex.player.api.playercontroller.IMetaPlayerController
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.IMetaPlayQueueController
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
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.impl.innerplayer.IInnerPlayerController
import com.talrabex.player.impl.interaction.PlayWithInteractionHelper
import com.talrabex.player.impl.mediaplayer.DelegateMetaMediaPlayer
import com.talrabex.player.impl.plugin.InternalPlayerPluginBinder
import com.talrabex.player.impl.queue.DelegateMetaPlayQueueController
import com.talrabex.player.impl.util.isFalse
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * The media-player, queue and controller delegates default to fresh instances. They only reach an
 * inner player after setMPlayer assigns one, so forwarded calls made before that go to delegates
 * with no inner player set.
 */
abstract class BaseSinglePlayerController(
    private val mDelegateMediaPlayer: DelegateMetaMediaPlayer = DelegateMetaMediaPlayer(),
    private val mDelegateQueueController: DelegateMetaPlayQueueController = DelegateMetaPlayQueueController(),
    private val mDelegatePlayerController: DelegateMetaPlayerController = DelegateMetaPlayerController()
) : BasePlayerController(),
    IPlayerControllerService,
    IMetaMediaPlayer,
    IMetaPlayQueueController,
    IMetaPlayerController {

    /**
     * Holds the service id passed to onRegister. The bid property reads from it, so bindServices,
     * getService and the ServiceCenter release in destroy all depend on registration having
     * happened first.
     */
    private val mBaseService = BaseService()
    /**
     * Change this only through setMPlayer. Assigning the field directly would leave the three
     * delegates pointing at the previous inner player while the loader and thread-check calls here
     * use the new one.
     */
    @JvmField
    protected var mPlayer: IInnerPlayerController? = null
    /**
     * Read by getPlayerType and canInsertToNext, but never assigned in this class.
     */
    protected var mPlayerType: PlayerType? = null

    /**
     * Built lazily on the first playBySourceWithInteraction call. It receives this controller, so
     * it works through the same delegates as every other caller.
     */
    private val mPlayWithInteractionHelper by lazy {
        PlayWithInteractionHelper(this)
    }

    override fun addPlayerInterceptor(interceptor: IPlayerInterceptor) {
        // After the composite changes, the delegate player controller is told, so it can act on
        // the new interceptor set.
        mCompositeInterceptor.addInterceptor(interceptor)
        notifyInterceptorChange()
    }

    override fun addPlayerListener(listener: IPlayerListener) {
        // Unlike interceptors, adding or removing a listener triggers no follow-up notification.
        mCompositeListener.addPlayerListener(listener)
    }

    /**
     * Binds this controller as IPlayerControllerService, then the plugins from playerInitConfig,
     * both under the same bid. destroy later releases the whole bid in one call.
     */
    open fun bindServices(bid: String, playerType: PlayerType, playerInitConfig: PlayerInitConfig?, isMainProcess: Boolean) {
        ServiceCenter.bind(bid, IPlayerControllerService::class.java, this)
        InternalPlayerPluginBinder(playerInitConfig).bindPluginToPlayer(ServiceCenter, bid, playerType, isMainProcess)
    }

    override fun canInsertToNext(): Boolean {
        // The thread check runs only while an inner player is attached; with mPlayer null it is
        // skipped entirely.
        mPlayer?.getExecutor()?.checkIsPlayerThread()
        // The player type can veto first. Otherwise the current play source decides, so insertion
        // needs both the type and the source to allow it.
        if (getPlayerType()?.canInsertToNext().isFalse()) {
            return false
        }
        return getPlaySource()?.canInsertToNext().isTrue()
    }

    override fun canPlayAndPause(): Boolean {
        return mDelegateMediaPlayer.canPlayAndPause()
    }

    override fun canSeek(): Boolean {
        return mDelegateMediaPlayer.canSeek()
    }

    override fun canSkipNextQueueItem(): Boolean {
        return mDelegateQueueController.canSkipNextQueueItem()
    }

    override fun canSkipPreviousQueueItem(): Boolean {
        return mDelegateQueueController.canSkipPreviousQueueItem()
    }
    /**
     * Forwarded unchanged to the player-controller delegate, including needPlay and
     * updateMediaSource.
     */
    override fun changePlaySource(
        playSource: PlaySource,
        needPlay: Boolean,
        updateMediaSource: Boolean,
        callerContext: ICallerContext
    ): Result {
        return mDelegatePlayerController.changePlaySource(
            playSource,
            needPlay,
            updateMediaSource,
            callerContext
        )
    }

    override fun changeToNextQueueItem(playReason: PlayReason?): Boolean {
        return mDelegateQueueController.changeToNextQueueItem(playReason)
    }

    override fun changeToPrevQueueItem(playReason: PlayReason?): Boolean {
        return mDelegateQueueController.changeToPrevQueueItem(playReason)
    }

    @CallSuper
    override fun destroy(reason: DestroyReason) {
        // The inner player is destroyed while it is still referenced. setMPlayer(null) then
        // detaches it from all three delegates, so later forwarded calls no longer reach it.
        mPlayer?.destroy(reason)
        setMPlayer(null)
        // Detaches the executor that getExecutor hands out. Callers holding that executor keep the
        // wrapper object but lose its target.
        mExecutor.setExecutor(null)
        // Interceptors and listeners are cleared before the service release, so no callbacks are
        // routed through this controller after teardown.
        mCompositeInterceptor.clear()
        mCompositeListener.clear()
        // This runs last because bid is still read here; entries bound in bindServices under
        // the same bid are released.
        ServiceCenter.release(bid)
    }

    override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
        return mDelegateMediaPlayer.getAVInfo(playerSubType)
    }

    override fun getAudioEffect(): EffectConfigData? {
        return mDelegateMediaPlayer.getAudioEffect()
    }

    /**
     * Delegates to mBaseService, so its value is whatever onRegister last supplied.
     */
    override val bid: String
        get() = mBaseService.bid

    override fun getBufferPercent(): Float {
        return mDelegateMediaPlayer.getBufferPercent()
    }

    /**
     * Goes straight to the inner player rather than a delegate. It returns null whenever no inner
     * player is attached, for example after destroy.
     */
    override fun getCacheQueueLoader(playSource: PlaySource): ICachedQueueLoader? {
        return mPlayer?.getCacheQueueLoader(playSource)
    }

    override fun getCandidatePlayeModeType(): PlayModeType? {
        return mDelegateMediaPlayer.getCandidatePlayeModeType()
    }

    override fun getCollaboratePlayerController(): IPlayerController? {
        return mDelegateMediaPlayer.getCollaboratePlayerController()
    }

    override fun getCurrentIndex(): Int {
        return mDelegateQueueController.getCurrentIndex()
    }

    override fun getCurrentQueueItem(): IQueueItem? {
        return mDelegateQueueController.getCurrentQueueItem()
    }

    override fun getCurrentQueueLoopMode(): QueueLoopMode {
        return mDelegateQueueController.getCurrentQueueLoopMode()
    }
    override fun getCursor(mode: LoadMoreMode): String? {
        return mDelegateQueueController.getCursor(mode)
    }

    override fun getDuration(): Int {
        return mDelegateMediaPlayer.getDuration()
    }

    /**
     * Returns the wrapper executor held by this controller, not the inner player's own executor.
     * destroy clears the wrapper's target.
     */
    override fun getExecutor(): IPlayerThreadExecutor {
        return mExecutor
    }

    /**
     * Final playback state, real play time, sleep time and the real-playing flag come from the
     * player-controller delegate. The plain playing and paused flags come from the media-player
     * delegate.
     */
    override fun getFinalPlaybackState(): PlaybackState {
        return mDelegatePlayerController.getFinalPlaybackState()
    }

    override fun getHistoryQueue(): List<IQueueItem> {
        return mDelegateQueueController.getHistoryQueue()
    }

    override fun getLeftSleepTimeData(): SleepTimeData? {
        return mDelegatePlayerController.getLeftSleepTimeData()
    }

    override fun getLoadState(): LoadingState? {
        return mDelegateMediaPlayer.getLoadState()
    }

    /**
     * Protected read access to the same reference as mPlayer, for subclasses.
     */
    protected fun getMPlayer(): IInnerPlayerController? {
        return mPlayer
    }

    override fun getMaxVolume(): Float {
        return mDelegateMediaPlayer.getMaxVolume()
    }

    override fun getNextQueue(): List<IQueueItem> {
        return mDelegateQueueController.getNextQueue()
    }

    override fun getNextQueueItem(): IQueueItem? {
        return mDelegateQueueController.getNextQueueItem()
    }

    override fun getNextValidQueue(): List<IQueueItem>? {
        return mDelegateQueueController.getNextValidQueue()
    }

    override fun getOriginQueue(): List<IQueueItem> {
        return mDelegateQueueController.getOriginQueue()
    }

    override fun getPauseReason(): PauseReason? {
        return mDelegateMediaPlayer.getPauseReason()
    }

    override fun getPlayQueueLoadResult(): PlayerLoadState? {
        return mDelegateQueueController.getPlayQueueLoadResult()
    }

    override fun getPlayReason(): PlayReason? {
        return mDelegateMediaPlayer.getPlayReason()
    }

    override fun getPlaySizeByte(): Long? {
        return mDelegateMediaPlayer.getPlaySizeByte()
    }

    override fun getPlaySource(): PlaySource? {
        return mDelegateQueueController.getPlaySource()
    }

    override fun getPlaybackProgress(): Float {
        return mDelegateMediaPlayer.getPlaybackProgress()
    }

    override fun getPlaybackSpeed(): Float {
        return mDelegateMediaPlayer.getPlaybackSpeed()
    }

    override fun getPlaybackTime(): Int {
        return mDelegateMediaPlayer.getPlaybackTime()
    }

    /**
     * Asserts the player thread before reading mPlayerType. This only happens while an inner
     * player is attached.
     */
    override fun getPlayerType(): PlayerType? {
        mPlayer?.getExecutor()?.checkIsPlayerThread()
        return mPlayerType
    }

    override fun getPrevQueueItem(): IQueueItem? {
        return mDelegateQueueController.getPrevQueueItem()
    }

    /**
     * Like getCacheQueueLoader, this bypasses the delegates and yields null when mPlayer is null.
     */
    override fun getQueueLoader(playSource: PlaySource): ISimpleQueueLoader? {
        return mPlayer?.getQueueLoader(playSource)
    }

    override fun getRealMediaResType(): MediaResType? {
        return mDelegateMediaPlayer.getRealMediaResType()
    }

    override fun getRealNextQueueItem(): IQueueItem? {
        return mDelegateQueueController.getRealNextQueueItem()
    }

    override fun getRealPlayTime(): Int {
        return mDelegatePlayerController.getRealPlayTime()
    }

    override fun getRealPrevQueueItem(): IQueueItem? {
        return mDelegateQueueController.getRealPrevQueueItem()
    }

    override fun getRealQueue(): List<IQueueItem> {
        return mDelegateQueueController.getRealQueue()
    }

    override fun getSeekContext(): SeekContext? {
        return mDelegateMediaPlayer.getSeekContext()
    }

    override fun getSelectedSleepTimeS(): Long? {
        return mDelegatePlayerController.getSelectedSleepTimeS()
    }

    /**
     * Looks up services under this controller's bid, so it finds the controller and the plugins
     * registered by bindServices. After destroy releases bid, those lookups go through
     * ServiceCenter for a released id.
     */
    override fun <T : IBaseService> getService(clazz: Class<T>): T? {
        return ServiceCenter.get(bid, clazz)
    }

    override fun getStopReason(): StopReason? {
        return mDelegateMediaPlayer.getStopReason()
    }

    override fun getVolume(): Float {
        return mDelegateMediaPlayer.getVolume()
    }

    /**
     * Fake completions and player errors are passed to the media-player delegate, which forwards
     * them to the current inner player.
     */
    override fun handleFakeCompletion(stopReason: StopReason) {
        mDelegateMediaPlayer.handleFakeCompletion(stopReason)
    }

    override fun handlePlayerError(error: Throwable) {
        mDelegateMediaPlayer.handlePlayerError(error)
    }

    override fun hasMorePlayableToLoad(loadMoreMode: LoadMoreMode?): Boolean {
        return mDelegateQueueController.hasMorePlayableToLoad(loadMoreMode)
    }

    /**
     * The queue-editing calls (insert, move, remove, replace) all return whatever the queue
     * delegate returns, without further checks here.
     */
    override fun insertToNext(queue: List<IQueueItem>): Int {
        return mDelegateQueueController.insertToNext(queue)
    }

    override fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int {
        return mDelegateQueueController.insertToTargetOffset(queue, offset)
    }

    override fun isLastQueueItem(): Boolean {
        return mDelegateQueueController.isLastQueueItem()
    }

    override fun isLoading(): Boolean {
        return mDelegateMediaPlayer.isLoading()
    }

    override fun isPaused(): Boolean {
        return mDelegateMediaPlayer.isPaused()
    }

    override fun isPlaying(): Boolean {
        return mDelegateMediaPlayer.isPlaying()
    }

    override fun isRealPlaying(): Boolean {
        return mDelegatePlayerController.isRealPlaying()
    }

    override fun isRenderStart(): Boolean {
        return mDelegateMediaPlayer.isRenderStart()
    }

    override fun maybeLoadMorePlayableList(
        isRetryLoad: Boolean,
        mode: Set<LoadMoreMode>,
        triggerType: TriggerType
    ) {
        mDelegateQueueController.maybeLoadMorePlayableList(isRetryLoad, mode, triggerType)
    }

    override fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean {
        return mDelegateQueueController.moveQueueItem(queueItem, fromIndex, toIndex)
    }

    /**
     * Both add and remove of an interceptor call this after changing the composite, so the
     * delegate sees the updated set.
     */
    override fun notifyInterceptorChange() {
        mDelegatePlayerController.notifyInterceptorChange()
    }
    override fun notifyQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext
    ) {
        mDelegateMediaPlayer.notifyQueueItemStatusChange(queueItemIdList, context)
    }

    /**
     * Stores bid in mBaseService. This must precede bindServices, because that method binds under
     * bid.
     */
    override fun onRegister(bid: String) {
        mBaseService.onRegister(bid)
    }

    override fun onRegistered() {
        // The qualified super call selects IPlayerControllerService's implementation among the
        // supertypes that declare onRegistered.
        super<IPlayerControllerService>.onRegistered()
    }

    /**
     * Only mBaseService is notified here. Bindings made in bindServices are released by destroy,
     * not by unregistering.
     */
    override fun onUnRegister() {
        mBaseService.onUnRegister()
    }

    /**
     * play and pause return the media-player delegate's result directly. playNext and playPrev
     * instead go through the player-controller delegate.
     */
    override fun pause(reason: PauseReason): Boolean {
        return mDelegateMediaPlayer.pause(reason)
    }

    override fun play(reason: PlayReason): Boolean {
        return mDelegateMediaPlayer.play(reason)
    }
    override fun playBySourceWithInteraction(
        playSource: PlaySource,
        playBySourceType: PlayBySourceType,
        listener: IPlayBySourceWithInteractionListener,
        allowPlayer: (() -> Boolean)?
    ) {
        // Same conditional thread assertion as canInsertToNext. The helper is created on first use
        // after this check.
        mPlayer?.getExecutor()?.checkIsPlayerThread()
        mPlayWithInteractionHelper.playBySource(
            playSource,
            playBySourceType,
            listener,
            allowPlayer
        )
    }

    override fun playNext(reason: PlayReason) {
        mDelegatePlayerController.playNext(reason)
    }

    override fun playPrev(reason: PlayReason) {
        mDelegatePlayerController.playPrev(reason)
    }

    override fun recoverQueueLoopModeSetByUser() {
        mDelegateQueueController.recoverQueueLoopModeSetByUser()
    }

    override fun refreshNotification() {
        // Unlike removeNotification, this does not use the player-controller delegate; it calls
        // PlayerController directly.
        PlayerController.refreshNotification()
    }

    override fun removeNotification() {
        mDelegatePlayerController.removeNotification()
    }

    override fun removePlayerInterceptor(interceptor: IPlayerInterceptor) {
        // Mirrors addPlayerInterceptor: the removal is followed by the same notification to the
        // player-controller delegate.
        mCompositeInterceptor.removeInterceptor(interceptor)
        notifyInterceptorChange()
    }

    override fun removePlayerListener(listener: IPlayerListener) {
        mCompositeListener.removePlayerListener(listener)
    }

    override fun removeQueue(queue: List<IQueueItem>) {
        mDelegateQueueController.removeQueue(queue)
    }

    /**
     * The predicate and targetIndex are passed through untouched. The returned list is the queue
     * delegate's result.
     */
    override fun replaceQueue(
        targetIndex: Int,
        queue: List<IQueueItem>,
        predicate: (IQueueItem) -> Boolean
    ): List<IQueueItem> {
        return mDelegateQueueController.replaceQueue(targetIndex, queue, predicate)
    }

    override fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean {
        return mDelegateQueueController.replaceQueueItem(oldQueueItem, newQueueItem)
    }

    override fun seekTo(position: Float, seekContext: SeekContext?) {
        mDelegateMediaPlayer.seekTo(position, seekContext)
    }

    override fun seekToTime(position: Long, seekContext: SeekContext?) {
        mDelegateMediaPlayer.seekToTime(position, seekContext)
    }

    override fun setAudioEffect(data: EffectConfigData?): Result {
        return mDelegateMediaPlayer.setAudioEffect(data)
    }

    /**
     * The index and reason may be null and are forwarded as given.
     */
    override fun setCurrentQueueItem(
        queueItem: IQueueItem,
        index: Int?,
        reason: PlayReason?
    ): Boolean {
        return mDelegateQueueController.setCurrentQueueItem(queueItem, index, reason)
    }

    override fun setIsAudioMode(isAudioMode: Boolean) {
        mDelegateMediaPlayer.setIsAudioMode(isAudioMode)
    }

    override fun setLayoutScaleType(layoutScaleType: Int) {
        mDelegateMediaPlayer.setLayoutScaleType(layoutScaleType)
    }

    protected fun setMPlayer(instance: IInnerPlayerController?) {
        // All three delegates are updated before mPlayer. Passing null detaches every delegate and
        // the direct-access paths together, as destroy does.
        mDelegateMediaPlayer.delegate = instance
        mDelegateQueueController.delegate = instance
        mDelegatePlayerController.delegate = instance
        mPlayer = instance
    }

    override fun setPlaybackSpeed(data: PlaybackSpeedData) {
        mDelegateMediaPlayer.setPlaybackSpeed(data)
    }

    /**
     * isSetByUser and changeContext go to the queue delegate. recoverQueueLoopModeSetByUser and
     * switchQueueLoopMode also use that delegate.
     */
    override fun setQueueLoopMode(
        queueLoopMode: QueueLoopMode,
        isSetByUser: Boolean,
        changeContext: PlayQueueFinalChangeContext?
    ): Result {
        return mDelegateQueueController.setQueueLoopMode(queueLoopMode, isSetByUser, changeContext)
    }

    /**
     * Sleep-timer settings are stored through the player-controller delegate.
     * getSelectedSleepTimeS and getLeftSleepTimeData read back through the same delegate.
     */
    override fun setSelectedSleepTime(selectedTimeS: Long?) {
        mDelegatePlayerController.setSelectedSleepTime(selectedTimeS)
    }

    override fun setSleepAfterPlayEnd(sleepAfterPlayEnd: Boolean?) {
        mDelegatePlayerController.setSleepAfterPlayEnd(sleepAfterPlayEnd)
    }
    /**
     * The surface is tied to a specific playable and may be null. Both are passed on to the
     * media-player delegate.
     */
    override fun setSurface(playable: IPlayable, surface: Surface?) {
        mDelegateMediaPlayer.setSurface(playable, surface)
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        return mDelegateMediaPlayer.setUserSelectedQuality(userSelectedQuality)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mDelegateMediaPlayer.setVolume(leftVolume, rightVolume)
    }

    /**
     * All four arguments are forwarded unchanged, and the decision is made entirely by the
     * player-controller delegate.
     */
    override fun shouldInterceptPlayAndPause(
        isSwitchToPlay: Boolean,
        playable: IPlayable?,
        needCheckIsRenderStart: Boolean,
        playReason: PlayReason?
    ): Boolean {
        return mDelegatePlayerController.shouldInterceptPlayAndPause(
            isSwitchToPlay,
            playable,
            needCheckIsRenderStart,
            playReason
        )
    }

    /**
     * stop goes to the media-player delegate like pause. The StopReason is later readable through
     * getStopReason.
     */
    override fun stop(reason: StopReason) {
        mDelegateMediaPlayer.stop(reason)
    }

    override fun switchQueueLoopMode() {
        mDelegateQueueController.switchQueueLoopMode()
    }

    /**
     * The trigger and the optional playable go to the media-player delegate, which forwards them
     * to the current inner player.
     */
    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
        mDelegateMediaPlayer.triggerPreRender(trigger, playable)
    }
}
