/*
 * Presents one IPlayerController facade over a swappable inner controller held in delegate.
 * Media-player, queue and controller members are handed to three helper objects through Kotlin
 * interface delegation, and the delegate setter pushes the same target into each helper. Members
 * answered in this class run an optional hook and then call the delegate directly. When no
 * delegate is set, they return a neutral value such as null, false, an empty list or Unit. Set
 * delegate, and the hook if wanted, before routing calls through the facade.
 */
package com.talrabex.player.api.playercontroller

import android.view.Surface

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
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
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
import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.impl.mediaplayer.DelegateMetaMediaPlayer
import com.talrabex.player.impl.playercontroller.DelegateMetaPlayerController
import com.talrabex.player.impl.queue.DelegateMetaPlayQueueController
import com.talrabex.player.impl.queue.load.PlayerLoadStateImpl

/**
 * The three helpers default to fresh instances, and passing them in lets a caller supply its own.
 * The explicit overrides below take precedence over the by-delegation, so each one fixes whether a
 * member is answered by a helper or by the delegate itself.
 */
class DelegatePlayerController(

    private val mMediaPlayer: DelegateMetaMediaPlayer = DelegateMetaMediaPlayer(),
    private val mPlayQueueController: DelegateMetaPlayQueueController = DelegateMetaPlayQueueController(),
    private val mPlayerController: DelegateMetaPlayerController = DelegateMetaPlayerController()

) : IPlayerController,
    IMetaMediaPlayer by mMediaPlayer,
    IMetaPlayQueueController by mPlayQueueController,
    IMetaPlayerController by mPlayerController {

    /**
     * Target of every direct call in this class. A null value means no controller is attached, and
     * direct calls then return the fallback written beside each one.
     */
    var delegate: IPlayerController? = null
        set(value) {
            // The helpers are updated before the backing field is written, so they already hold
            // the new target when field changes. Assigning null detaches this class and all three
            // helpers together.
            mMediaPlayer.delegate = value
            mPlayQueueController.delegate = value
            mPlayerController.delegate = value
            field = value
        }

    /**
     * Hook run before each direct delegate call. Null means nothing runs.
     */
    private var mBeforeInvokeDelegateAction: (() -> Unit)? = null

    /**
     * Returns Unit, so `beforeInvokeDelegate().run { ... }` first runs the hook and then runs the
     * block with Unit as receiver. The value of run is the block's value, which lets each caller
     * chain a fallback with ?:.
     */
    private fun beforeInvokeDelegate() {
        mBeforeInvokeDelegateAction?.invoke()
    }

    /**
     * Stores the hook here and gives it to the media and queue helpers. mPlayerController is not
     * handed it by this method. Calling again replaces the hook in every place this method stores
     * it.
     */
    fun setBeforeInvokeDelegateAction(action: () -> Unit) {
        mBeforeInvokeDelegateAction = action
        mMediaPlayer.setBeforeInvokeDelegateAction(action)
        mPlayQueueController.setBeforeInvokeDelegateAction(action)
    }

    override fun getPlayerType(): PlayerType? {
        // A missing delegate makes the safe call yield null, which this nullable return passes on
        // unchanged.
        return beforeInvokeDelegate().run {
            delegate?.getPlayerType()
        }
    }

    override fun getExecutor(): IPlayerThreadExecutor? {
        return beforeInvokeDelegate().run {
            delegate?.getExecutor()
        }
    }

    override fun isPlayingPlayer(): Boolean {
        return beforeInvokeDelegate().run {
            // Compares this controller's own type with the one currently playing. Each getter runs
            // the hook again, so one call fires it three times. With no delegate both sides are
            // null, and null == null gives true.
            getPlayerType() == getPlayingPlayerType()
        }
    }

    override fun getPlayersOrder(): List<PlayerType> {
        return beforeInvokeDelegate().run {
            // The safe call gives null without a delegate, and the elvis turns that into an empty
            // list to satisfy the non-null return type.
            delegate?.getPlayersOrder()
        } ?: emptyList()
    }

    override fun getPlayingPlayerType(): PlayerType? {
        return beforeInvokeDelegate().run {
            delegate?.getPlayingPlayerType()
        }
    }

    override fun getShadowPlayerController(): IShadowPlayerController? {
        // Unlike its neighbours, this reads the delegate without running the hook first.
        return delegate?.getShadowPlayerController()
    }

    override fun getPlayQueueLoadResult(): PlayerLoadState {
        return beforeInvokeDelegate().run {
            delegate?.getPlayQueueLoadResult()
        } ?: PlayerLoadStateImpl(emptyMap())
    }

    override fun <T : IBaseService> getService(clazz: Class<T>): T? {
        return beforeInvokeDelegate().run {
            // clazz is passed through unchanged. The result is null both when no delegate is set
            // and when the delegate returns null.
            delegate?.getService(clazz)
        }
    }

    override fun refreshNotification() {
        beforeInvokeDelegate().run {
            // Unlike removeNotification, which goes through mPlayerController, this is sent
            // straight to the delegate.
            delegate?.refreshNotification()
        }
    }

    override fun getCacheQueueLoader(playSource: PlaySource): ICachedQueueLoader? {
        return beforeInvokeDelegate().run {
            delegate?.getCacheQueueLoader(playSource)
        }
    }

    override fun getQueueLoader(playSource: PlaySource): ISimpleQueueLoader? {
        return beforeInvokeDelegate().run {
            delegate?.getQueueLoader(playSource)
        }
    }

    override fun changePlaySource(
        playSource: PlaySource, play: Boolean,
        changePlayable: Boolean, callerContext: ICallerContext
    ): Result {
        // Routed to the controller helper rather than the delegate, so the hook in this class does
        // not run here.
        return mPlayerController.changePlaySource(playSource, play, changePlayable, callerContext)
    }

    /**
     * Queue reads from here through getPlaySource all go to the queue helper, without the hook of
     * this class.
     */
    override fun getCurrentIndex(): Int = mPlayQueueController.getCurrentIndex()

    override fun getHistoryQueue(): List<IQueueItem> = mPlayQueueController.getHistoryQueue()

    override fun getNextQueue(): List<IQueueItem> = mPlayQueueController.getNextQueue()

    override fun getNextValidQueue(): List<IQueueItem>? = mPlayQueueController.getNextValidQueue()

    override fun getOriginQueue(): List<IQueueItem> = mPlayQueueController.getOriginQueue()

    override fun getRealQueue(): List<IQueueItem> = mPlayQueueController.getRealQueue()

    override fun getPrevQueueItem(): IQueueItem? = mPlayQueueController.getPrevQueueItem()

    override fun getCurrentQueueItem(): IQueueItem? = mPlayQueueController.getCurrentQueueItem()

    override fun getNextQueueItem(): IQueueItem? = mPlayQueueController.getNextQueueItem()

    override fun getRealPrevQueueItem(): IQueueItem? = mPlayQueueController.getRealPrevQueueItem()

    override fun getRealNextQueueItem(): IQueueItem? = mPlayQueueController.getRealNextQueueItem()

    override fun getCursor(mode: LoadMoreMode): String? {
        return mPlayQueueController.getCursor(mode)
    }

    override fun changeToNextQueueItem(reason: PlayReason?): Boolean {
        return mPlayQueueController.changeToNextQueueItem(reason)
    }

    override fun changeToPrevQueueItem(reason: PlayReason?): Boolean {
        return mPlayQueueController.changeToPrevQueueItem(reason)
    }

    override fun hasMorePlayableToLoad(mode: LoadMoreMode?): Boolean {
        return mPlayQueueController.hasMorePlayableToLoad(mode)
    }

    override fun getCurrentQueueLoopMode(): QueueLoopMode = mPlayQueueController.getCurrentQueueLoopMode()

    override fun getPlaySource(): PlaySource? = mPlayQueueController.getPlaySource()

    override fun getFinalPlaybackState(): PlaybackState {
        // Final state, sleep-time settings and real play time all go to mPlayerController.
        return mPlayerController.getFinalPlaybackState()
    }

    override fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable?,
        isPlay: Boolean,
        playReason: PlayReason?
    ): Boolean {
        return beforeInvokeDelegate().run {
            // With no delegate the answer is false, so nothing intercepts the play or pause.
            delegate?.shouldInterceptPlayAndPause(willPlayOrPause, playable, isPlay, playReason)
        } ?: false
    }

    override fun getLeftSleepTimeData(): SleepTimeData? = mPlayerController.getLeftSleepTimeData()

    override fun getSelectedSleepTimeS(): Long? = mPlayerController.getSelectedSleepTimeS()

    override fun setSleepAfterPlayEnd(sleepAfterPlayEnd: Boolean?) {
        // Returning a Unit-valued call keeps the signature. The helper does the work.
        return mPlayerController.setSleepAfterPlayEnd(sleepAfterPlayEnd)
    }

    override fun setSelectedSleepTime(selectedTimeS: Long?) {
        return mPlayerController.setSelectedSleepTime(selectedTimeS)
    }

    override fun getRealPlayTime(): Int = mPlayerController.getRealPlayTime()

    override fun setQueueLoopMode(queueLoopMode: QueueLoopMode, isSetByUser: Boolean, context: PlayQueueFinalChangeContext?): Result {
        // Loop-mode changes and queue edits such as replace, move, insert and remove go to the
        // queue helper. Offsets and predicates are passed through untouched.
        return mPlayQueueController.setQueueLoopMode(queueLoopMode, isSetByUser, context)
    }

    override fun recoverQueueLoopModeSetByUser() {
        return mPlayQueueController.recoverQueueLoopModeSetByUser()
    }

    override fun switchQueueLoopMode() {
        return mPlayQueueController.switchQueueLoopMode()
    }

    override fun replaceQueue(
        offset: Int,
        queue: List<IQueueItem>,
        predicate: (IQueueItem) -> Boolean
    ): List<IQueueItem> {
        return mPlayQueueController.replaceQueue(offset, queue, predicate)
    }

    override fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean {
        return mPlayQueueController.replaceQueueItem(oldQueueItem, newQueueItem)
    }

    override fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean {
        return mPlayQueueController.moveQueueItem(queueItem, fromIndex, toIndex)
    }

    override fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int {
        return mPlayQueueController.insertToTargetOffset(queue, offset)
    }

    override fun insertToNext(queue: List<IQueueItem>): Int {
        return mPlayQueueController.insertToNext(queue)
    }

    override fun canInsertToNext(): Boolean {
        return beforeInvokeDelegate().run {
            // Unlike the queue edits around it, this capability check is answered by the delegate.
            // It returns false when no delegate exists. The two skip checks below follow the same
            // rule.
            delegate?.canInsertToNext()
        } ?: false
    }

    override fun removeQueue(queue: List<IQueueItem>) {
        return mPlayQueueController.removeQueue(queue)
    }

    override fun setCurrentQueueItem(queueItem: IQueueItem, playableIndex: Int?, playReason: PlayReason?): Boolean {
        return mPlayQueueController.setCurrentQueueItem(queueItem, playableIndex, playReason)
    }

    override fun canSkipNextQueueItem(): Boolean {
        return beforeInvokeDelegate().run {
            delegate?.canSkipNextQueueItem()
        } ?: false
    }

    override fun canSkipPreviousQueueItem(): Boolean {
        return beforeInvokeDelegate().run {
            delegate?.canSkipPreviousQueueItem()
        } ?: false
    }

    override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
        // Media reads and controls from here on go to mMediaPlayer, except the members that call
        // the delegate directly.
        return mMediaPlayer.getAVInfo(playerSubType)
    }

    override fun getSeekContext(): SeekContext? = mMediaPlayer.getSeekContext()

    override fun getBufferPercent(): Float = mMediaPlayer.getBufferPercent()

    override fun getPlaybackSpeed(): Float = mMediaPlayer.getPlaybackSpeed()

    override fun getMaxVolume(): Float = mMediaPlayer.getMaxVolume()

    override fun getVolume(): Float = mMediaPlayer.getVolume()

    override fun getPlaySizeByte(): Long? = mMediaPlayer.getPlaySizeByte()

    override fun getPlaybackTime(): Int = mMediaPlayer.getPlaybackTime()

    override fun getPlaybackProgress(): Float = mMediaPlayer.getPlaybackProgress()

    override fun getRealMediaResType(): MediaResType? = mMediaPlayer.getRealMediaResType()

    override fun setIsAudioMode(isAudioMode: Boolean) {
        mMediaPlayer.setIsAudioMode(isAudioMode)
    }

    override fun isRenderStart(): Boolean = mMediaPlayer.isRenderStart()

    override fun isPlaying(): Boolean = mMediaPlayer.isPlaying()

    override fun isPaused(): Boolean = mMediaPlayer.isPaused()

    override fun isLoading(): Boolean = mMediaPlayer.isLoading()

    override fun getDuration(): Int = mMediaPlayer.getDuration()

    override fun getLoadState(): LoadingState? = mMediaPlayer.getLoadState()

    override fun getPlayReason(): PlayReason? = mMediaPlayer.getPlayReason()

    override fun getPauseReason(): PauseReason? = mMediaPlayer.getPauseReason()

    override fun getStopReason(): StopReason? = mMediaPlayer.getStopReason()

    override fun maybeChangePlayingPlayerTo(type: PlayerType?) {
        return beforeInvokeDelegate().run {
            // A safe call on a Unit function yields Unit?, and ?: Unit converts it to the declared
            // return. Without a delegate only the hook runs.
            delegate?.maybeChangePlayingPlayerTo(type)
        } ?: Unit
    }

    override fun canPlayAndPause(): Boolean {
        return mMediaPlayer.canPlayAndPause()
    }

    override fun canSeek(): Boolean {
        return mMediaPlayer.canSeek()
    }

    override fun getAudioEffect(): EffectConfigData? = mMediaPlayer.getAudioEffect()

    override fun setLayoutScaleType(scaleType: Int) {
        return mMediaPlayer.setLayoutScaleType(scaleType)
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        return beforeInvokeDelegate().run {
            // Result(false, null) reports an unapplied quality change when no delegate exists.
            delegate?.setUserSelectedQuality(userSelectedQuality)
        } ?: Result(false, null)
    }

    override fun getCandidatePlayeModeType(): PlayModeType? = mMediaPlayer.getCandidatePlayeModeType()

    override fun getCollaboratePlayerController(): IPlayerController? = mMediaPlayer.getCollaboratePlayerController()

    override fun setAudioEffect(effectConfigData: EffectConfigData?): Result {
        return mMediaPlayer.setAudioEffect(effectConfigData)
    }

    override fun setPlaybackSpeed(data: PlaybackSpeedData) {
        return beforeInvokeDelegate().run {
            // Speed changes go to the delegate, while getPlaybackSpeed reads through mMediaPlayer.
            delegate?.setPlaybackSpeed(data)
        } ?: Unit
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        return mMediaPlayer.setVolume(leftVolume, rightVolume)
    }

    override fun seekTo(progress: Float, seekContext: SeekContext?) {
        // Both seek forms pass the optional SeekContext through unchanged, one taking a progress
        // fraction and the other a time in milliseconds.
        return mMediaPlayer.seekTo(progress, seekContext)
    }

    override fun seekToTime(newTimeMs: Long, seekContext: SeekContext?) {
        return mMediaPlayer.seekToTime(newTimeMs, seekContext)
    }

    override fun handleFakeCompletion(stopReason: StopReason) {
        return mMediaPlayer.handleFakeCompletion(stopReason)
    }

    override fun setSurface(playable: IPlayable, surface: Surface?) {
        return mMediaPlayer.setSurface(playable, surface)
    }

    override fun play(reason: PlayReason): Boolean {
        // Play, pause and stop go to mMediaPlayer, unlike playNext and playPrev, which use
        // mPlayerController.
        return mMediaPlayer.play(reason)
    }

    override fun pause(reason: PauseReason): Boolean {
        return mMediaPlayer.pause(reason)
    }

    override fun stop(reason: StopReason) {
        return mMediaPlayer.stop(reason)
    }

    override fun playBySourceWithInteraction(
        playSource: PlaySource,
        playBySourceType: PlayBySourceType,
        listener: IPlayBySourceWithInteractionListener,
        allowShowTips: (() -> Boolean)?
    ) {
        return beforeInvokeDelegate().run {
            // Goes straight to the delegate. With none attached, only the hook runs and this class
            // passes nothing to listener or allowShowTips.
            delegate?.playBySourceWithInteraction(playSource, playBySourceType, listener, allowShowTips)
        } ?: Unit
    }

    override fun playNext(reason: PlayReason) {
        // Skipping between items goes through the controller helper rather than the queue helper's
        // changeToNextQueueItem or changeToPrevQueueItem.
        return mPlayerController.playNext(reason)
    }

    override fun playPrev(reason: PlayReason) {
        return mPlayerController.playPrev(reason)
    }

    override fun destroy(reason: DestroyReason) {
        return beforeInvokeDelegate().run {
            // Forwards destruction to the delegate but leaves the delegate field set, so later
            // calls still reach the same controller.
            delegate?.destroy(reason)
        } ?: Unit
    }

    override fun trimMemory(level: Int) {
        return beforeInvokeDelegate().run {
            // level is passed through unchanged to the delegate.
            delegate?.trimMemory(level)
        } ?: Unit
    }

    override fun notifyQueueItemStatusChange(queueItemIdList: List<String>, context: IQueueItemStatusChangeContext) {
        return mMediaPlayer.notifyQueueItemStatusChange(queueItemIdList, context)
    }

    override fun addPlayerListener(listener: IPlayerListener) {
        // Listener and interceptor registration is handled by mPlayerController, not by the
        // delegate.
        return mPlayerController.addPlayerListener(listener)
    }

    override fun removePlayerListener(listener: IPlayerListener) {
        return mPlayerController.removePlayerListener(listener)
    }

    override fun addPlayerInterceptor(interceptor: IPlayerInterceptor) {
        return mPlayerController.addPlayerInterceptor(interceptor)
    }

    override fun removePlayerInterceptor(interceptor: IPlayerInterceptor) {
        return mPlayerController.removePlayerInterceptor(interceptor)
    }

    override fun handlePlayerError(error: Throwable) {
        // Errors are reported through the media helper rather than the delegate.
        return mMediaPlayer.handlePlayerError(error)
    }

    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
        return mMediaPlayer.triggerPreRender(trigger, playable)
    }

    override fun switchToPlayingPlayer() {
        return beforeInvokeDelegate().run {
            // Asks the delegate to make itself the playing player. Without a delegate, only the
            // hook runs.
            delegate?.switchToPlayingPlayer()
        } ?: Unit
    }

    override fun maybeLoadMorePlayableList(force: Boolean, mode: Set<LoadMoreMode>, triggerType: TriggerType) {
        // The force flag, the set of modes and the trigger type reach the queue helper unchanged.
        return mPlayQueueController.maybeLoadMorePlayableList(force, mode, triggerType)
    }

    override fun notifyInterceptorChange() {
        return mPlayerController.notifyInterceptorChange()
    }

    override fun isLastQueueItem(): Boolean {
        return beforeInvokeDelegate().run {
            // Answered by the delegate, returning false when none is attached.
            delegate?.isLastQueueItem()
        } ?: false
    }

    override fun removeNotification() {
        // Goes through mPlayerController, whereas refreshNotification calls the delegate directly.
        return mPlayerController.removeNotification()
    }
}
