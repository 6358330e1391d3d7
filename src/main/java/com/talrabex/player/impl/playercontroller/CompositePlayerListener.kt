/*
 * Fans player callbacks out to many IPlayerListener instances along two routes. Events a media
 * player also reports, such as playback state, prepare, seek, pre-render and will-play, will-pause
 * or will-stop, are handed one to one to a CompositeMediaPlayerListener. Queue, play source, loop
 * mode, sleep time, audio focus and playback time events are looped over the local mListeners list
 * through forEachSafe. addPlayerListener and removePlayerListener register or unregister a
 * listener in both places, and clear empties both, so each registered listener is reachable by
 * both kinds of event.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.audiofocus.AVFocusState
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusChangeReason
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayFailedContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.AutoChangeToNextInterceptResult
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.mediaplayer.listener.CompositeMediaPlayerListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs op on each element in turn, wrapping each call in its own try. An Exception from one
 * listener is logged, and the loop goes on to the next. Only Exception is caught, so an Error
 * still escapes and ends the loop. Because the function is inline, op's body is copied into each
 * caller, and the logger is built only when a failure happens.
 */
internal inline fun <T> Iterable<T>.forEachSafe(op: (T) -> Unit) {
    this.forEach {
        try {
            op(it)
        } catch (e: Exception) {
            HostLogger(
                "CompositePlayerListener",
                "CompositePlayerListener"
            ).e(e) { "forEachSafe" }
            // Runs after the log call, so the failure is already recorded whatever
            // ensureNotReachHere then does with e.
            ensureNotReachHere(e, "CompositePlayerListener")
        }
    }
}

/** 将多个 player listener 包装为一个。 */
open class CompositePlayerListener(
    /** media player 的回调1对1转发到 player 上 */
    private val mMediaPlayerListener: CompositeMediaPlayerListener = CompositeMediaPlayerListener()
) : IPlayerListener, IMediaPlayerListener {

    /**
     * Holds the listeners for player-level events only; media-player events reach the same
     * listeners through mMediaPlayerListener. As a copy-on-write list, each loop works on a
     * snapshot. A listener that adds or removes listeners inside a callback therefore does not
     * disturb the running loop, and the change shows from the next event.
     */
    private val mListeners = CopyOnWriteArrayList<IPlayerListener>()

    /** 增加代理的player listener */
    fun addPlayerListener(listener: IPlayerListener) {
        // Compares with equals, so a listener already present is not stored twice and receives
        // each player-level event once. Adding the same listener again does nothing here.
        if (!mListeners.any { it == listener }) {
            mListeners.add(listener)
        }
        // Runs even when the listener was already in mListeners, so a repeated add still reaches
        // the media-player composite. How that composite treats a duplicate depends on its
        // addListener.
        mMediaPlayerListener.addListener(listener)
    }

    /** 清除所有代理的player listener */
    fun clear() {
        // Both are emptied together so no listener is left receiving only one of the two kinds of
        // event.
        mListeners.clear()
        mMediaPlayerListener.clear()
    }

    //region listener delegate

    override fun onAfterPlayStop(playable: IPlayable) {
        // Media-player events like this one go straight to the composite. No try/catch wraps the
        // call here, unlike the forEachSafe loops used for player-level events.
        mMediaPlayerListener.onAfterPlayStop(playable)
    }

    override fun onAudioEffectChange(
        playable: IPlayable?,
        fromAudioEffect: EffectConfigData?,
        toAudioEffect: EffectConfigData?
    ) {
        // The effects before and after the change are passed through unchanged, and either may be
        // null.
        mMediaPlayerListener.onAudioEffectChange(playable, fromAudioEffect, toAudioEffect)
    }

    override fun onAudioEffectError(
        playable: IPlayable?,
        audioEffect: EffectConfigData?,
        errorCode: Int,
        errorType: String
    ) {
        mMediaPlayerListener.onAudioEffectError(playable, audioEffect, errorCode, errorType)
    }

    override fun onAudioFocusChange(state: AVFocusState?, changeReason: AudioFocusChangeReason) {
        // Audio focus changes are player-level, so they go only through the local list. A listener
        // that throws here does not keep later listeners from hearing of the change.
        mListeners.forEachSafe { it.onAudioFocusChange(state, changeReason) }
    }

    override fun onAutoChangeNextIntercepted(interceptResult: AutoChangeToNextInterceptResult) {
        mListeners.forEachSafe { it.onAutoChangeNextIntercepted(interceptResult) }
    }

    override fun onBufferingUpdate(playable: IPlayable, second: Long, percentage: Float) {
        mMediaPlayerListener.onBufferingUpdate(playable, second, percentage)
    }

    override fun onChangeToNext(
        source: IQueueItem?,
        target: IQueueItem?,
        currentItem: IQueueItem?,
        reason: PlayReason?
    ) {
        // source, target and currentItem are passed as given and may all be null; onChangeToPrev
        // below uses the same shape.
        mListeners.forEachSafe {
            it.onChangeToNext(source, target, currentItem, reason)
        }
    }

    override fun onChangeToPrev(
        source: IQueueItem?,
        target: IQueueItem?,
        currentItem: IQueueItem?,
        reason: PlayReason?
    ) {
        mListeners.forEachSafe {
            it.onChangeToPrev(source, target, currentItem, reason)
        }
    }

    /**
     * Creation and destruction of a collaborating controller are forwarded to the media-player
     * composite, including when the controller is null.
     */
    override fun onCollaboratePlayerControllerCreated(controller: IPlayerController?) {
        mMediaPlayerListener.onCollaboratePlayerControllerCreated(controller)
    }

    override fun onCollaboratePlayerControllerDestroyed(controller: IPlayerController?) {
        mMediaPlayerListener.onCollaboratePlayerControllerDestroyed(controller)
    }

    override fun onCompletion(playable: IPlayable) {
        mMediaPlayerListener.onCompletion(playable)
    }

    override fun onCurrentQueueItemChanged(currentQueueItem: IQueueItem?) {
        mListeners.forEachSafe { it.onCurrentQueueItemChanged(currentQueueItem) }
    }

    override fun onFinalPlayQueueChanged(context: PlayQueueFinalChangeContext) {
        mListeners.forEachSafe { it.onFinalPlayQueueChanged(context) }
    }

    /**
     * The final state takes the local route, while the raw onPlaybackStateChanged below takes the
     * media-player route, so one registered listener can receive both.
     */
    override fun onFinalPlaybackStateChanged(queueItem: IQueueItem?, state: PlaybackState) {
        mListeners.forEachSafe { it.onFinalPlaybackStateChanged(queueItem, state) }
    }

    override fun onInterceptChange() {
        mListeners.forEachSafe { it.onInterceptChange() }
    }

    override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
        mMediaPlayerListener.onLoadStateChanged(playable, loadState)
    }

    override fun onNewPlayDuration(playable: IPlayable, newDuration: Long) {
        mListeners.forEachSafe { it.onNewPlayDuration(playable, newDuration) }
    }

    /**
     * onPlayWillFailed, onPlayFailed and onPlayIntercepted all take the media-player route, each
     * forwarded one to one.
     */
    override fun onPlayFailed(playable: IPlayable, error: Throwable, context: PlayFailedContext) {
        mMediaPlayerListener.onPlayFailed(playable, error, context)
    }

    override fun onPlayIntercepted(playable: IPlayable, interceptResult: InterceptResult) {
        mMediaPlayerListener.onPlayIntercepted(playable, interceptResult)
    }

    override fun onPlayQueueChanged() {
        mListeners.forEachSafe { it.onPlayQueueChanged() }
    }

    override fun onPlayQueueCompletion() {
        mListeners.forEachSafe { it.onPlayQueueCompletion() }
    }

    /**
     * All queue load events, including the load-next start, success and failure variants, go
     * through the local list with their arguments in the same order. The load-next variants carry
     * no LoadMoreMode, unlike the plain load events.
     */
    override fun onPlayQueueLoadComplete(
        needLoadMore: Boolean,
        playSource: PlaySource,
        loadStartContext: QueueLoadStartContext,
        mode: LoadMoreMode
    ) {
        mListeners.forEachSafe {
            it.onPlayQueueLoadComplete(
                needLoadMore, playSource, loadStartContext, mode
            )
        }
    }

    override fun onPlayQueueLoadFailed(
        isLoadNext: Boolean,
        playSource: PlaySource,
        error: Throwable,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext,
        mode: LoadMoreMode
    ) {
        mListeners.forEachSafe {
            it.onPlayQueueLoadFailed(
                isLoadNext, playSource, error, loadStartContext, loadEndContext, mode
            )
        }
    }

    override fun onPlayQueueLoadNextFailed(
        isLoadNext: Boolean,
        playSource: PlaySource,
        error: Throwable,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext
    ) {
        mListeners.forEachSafe {
            it.onPlayQueueLoadNextFailed(
                isLoadNext, playSource, error, loadStartContext, loadEndContext
            )
        }
    }

    override fun onPlayQueueLoadNextStart(
        isLoadNext: Boolean,
        playSource: PlaySource,
        loadEventContext: QueueLoadStartContext
    ) {
        mListeners.forEachSafe {
            it.onPlayQueueLoadNextStart(
                isLoadNext, playSource, loadEventContext
            )
        }
    }

    override fun onPlayQueueLoadNextSuccess(
        isLoadNext: Boolean,
        playSource: PlaySource,
        queue: PlayableQueue,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext
    ) {
        mListeners.forEachSafe {
            it.onPlayQueueLoadNextSuccess(
                isLoadNext, playSource, queue, loadStartContext, loadEndContext
            )
        }
    }

    override fun onPlayQueueLoadStart(
        isLoadNext: Boolean,
        playSource: PlaySource,
        loadEventContext: QueueLoadStartContext,
        mode: LoadMoreMode
    ) {
        mListeners.forEachSafe {
            it.onPlayQueueLoadStart(
                isLoadNext, playSource, loadEventContext, mode
            )
        }
    }

    override fun onPlayQueueLoadSuccess(
        isLoadNext: Boolean,
        playSource: PlaySource,
        queue: PlayableQueue,
        loadStartContext: QueueLoadStartContext,
        loadEndContext: QueueLoadEndContext,
        mode: LoadMoreMode
    ) {
        mListeners.forEachSafe {
            it.onPlayQueueLoadSuccess(
                isLoadNext, playSource, queue, loadStartContext, loadEndContext, mode
            )
        }
    }

    override fun onPlaySourceChanged(playSource: PlaySource, changeSameQueue: Boolean) {
        mListeners.forEachSafe { it.onPlaySourceChanged(playSource, changeSameQueue) }
    }

    /**
     * oldSource may be null while newPlaySource may not; changeSameQueue and retryPlay are passed
     * through unchanged.
     */
    override fun onPlaySourceWillChange(
        oldSource: PlaySource?,
        newPlaySource: PlaySource,
        changeSameQueue: Boolean,
        retryPlay: Boolean
    ) {
        mListeners.forEachSafe {
            it.onPlaySourceWillChange(
                oldSource, newPlaySource, changeSameQueue, retryPlay
            )
        }
    }

    override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
        mMediaPlayerListener.onPlayWillFailed(playable, error)
    }

    override fun onPlaybackSpeedChanged(
        playable: IPlayable?,
        data: PlaybackSpeedData
    ) {
        mMediaPlayerListener.onPlaybackSpeedChanged(playable, data)
    }

    override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
        mMediaPlayerListener.onPlaybackStateChanged(playable, state)
    }

    /**
     * Each playback time tick reaches every local listener, each inside its own guard, so work
     * done in a listener runs once per listener per tick.
     */
    override fun onPlaybackTimeChanged(playable: IPlayable, second: Long) {
        mListeners.forEachSafe { it.onPlaybackTimeChanged(playable, second) }
    }

    override fun onPlaybackTimeChangedFast(playable: IPlayable, second: Long) {
        mListeners.forEachSafe { it.onPlaybackTimeChangedFast(playable, second) }
    }

    /**
     * A switch between player types is reported only on the local route.
     */
    override fun onPlayingPlayerChanged(playerType: PlayerType) {
        mListeners.forEachSafe { it.onPlayingPlayerChanged(playerType) }
    }

    /**
     * The pre-render start, end, played and discard events all take the media-player route.
     */
    override fun onPreRenderDiscard(playable: IPlayable?, discardReason: PreRenderDiscardReason) {
        mMediaPlayerListener.onPreRenderDiscard(playable, discardReason)
    }

    override fun onPreRenderEnd(playable: IPlayable, e: Throwable?) {
        mMediaPlayerListener.onPreRenderEnd(playable, e)
    }

    override fun onPreRenderPlayed(playable: IPlayable) {
        mMediaPlayerListener.onPreRenderPlayed(playable)
    }

    override fun onPreRenderStart(playable: IPlayable, trigger: PreRenderTrigger) {
        mMediaPlayerListener.onPreRenderStart(playable, trigger)
    }

    override fun onPrepared(playable: IPlayable) {
        mMediaPlayerListener.onPrepared(playable)
    }

    /**
     * The id list is handed over as is, and an empty list is forwarded too.
     */
    override fun onQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext
    ) {
        mMediaPlayerListener.onQueueItemStatusChange(queueItemIdList, context)
    }

    override fun onQueueLoopModeChanged(
        playSource: PlaySource?,
        loopMode: QueueLoopMode,
        fromInitMode: Boolean
    ) {
        mListeners.forEachSafe {
            it.onQueueLoopModeChanged(
                playSource, loopMode, fromInitMode
            )
        }
    }

    override fun onRenderStart(playable: IPlayable) {
        mMediaPlayerListener.onRenderStart(playable)
    }

    override fun onSeekComplete(playable: IPlayable, isSeeking: Boolean, context: SeekContext?) {
        mMediaPlayerListener.onSeekComplete(playable, isSeeking, context)
    }

    override fun onSeekStart(playable: IPlayable, second: Int, percent: Float) {
        mMediaPlayerListener.onSeekStart(playable, second, percent)
    }

    /**
     * selectedTimeS may be null and is forwarded unchanged, as is the SleepTimeData in
     * onSleepTimeDataChanged.
     */
    override fun onSelectedSleepTimeChanged(selectedTimeS: Long?) {
        mListeners.forEachSafe {
            it.onSelectedSleepTimeChanged(selectedTimeS)
        }
    }

    override fun onSetCurrentQueueItem(
        result: IQueueItem?,
        target: IQueueItem?,
        reason: PlayReason?
    ) {
        mListeners.forEachSafe { it.onSetCurrentQueueItem(result, target, reason) }
    }

    override fun onSleepTimeDataChanged(sleepTimeData: SleepTimeData?) {
        mListeners.forEachSafe {
            it.onSleepTimeDataChanged(sleepTimeData)
        }
    }

    override fun onUserSelectedQualityChanged(
        playable: IPlayable?,
        fromUserSelectedQuality: UserSelectedQuality,
        toUserSelectedQuality: UserSelectedQuality
    ) {
        // Quality changes go to the media-player composite with both the old and the new quality.
        mMediaPlayerListener.onUserSelectedQualityChanged(
            playable,
            fromUserSelectedQuality,
            toUserSelectedQuality
        )
    }

    override fun onUsingUrlInfos(playable: IPlayable?) {
        mMediaPlayerListener.onUsingUrlInfos(playable)
    }

    /**
     * The will-pause, will-play and will-stop notices are forwarded one to one together with their
     * reasons.
     */
    override fun onWillPause(playable: IPlayable, pauseReason: PauseReason) {
        mMediaPlayerListener.onWillPause(playable, pauseReason)
    }

    override fun onWillPlay(playable: IPlayable, playReason: PlayReason) {
        mMediaPlayerListener.onWillPlay(playable, playReason)
    }

    override fun onWillStop(playable: IPlayable, stopReason: StopReason) {
        mMediaPlayerListener.onWillStop(playable, stopReason)
    }
    //endregion

    /** 删除指定的 player listener 代理 */
    fun removePlayerListener(listener: IPlayerListener) {
        // Mirrors addPlayerListener by removing from both places. Removing a listener that is not
        // in mListeners leaves that list unchanged, and the composite's removeListener handles its
        // own side.
        mListeners.remove(listener)
        mMediaPlayerListener.removeListener(listener)
    }

}
