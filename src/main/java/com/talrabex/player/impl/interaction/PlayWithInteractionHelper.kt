/*
 * Runs play-by-source requests one at a time against a single player controller. playBySource
 * first cancels any pending request, which answers that request's listener with a failure. It then
 * reads the player's state into a PlayBySourceContext and decides whether the target is the
 * current queue. Finally it subscribes to the Single returned by a new PlayOnDemandHandler.
 * mPlayDisposable and mInteractionData describe the pending request, and onResult delivers the
 * outcome and clears both.
 */
package com.talrabex.player.impl.interaction

import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceContext
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.logger.HostLogger
import io.reactivex.disposables.Disposable
import io.reactivex.Single

class PlayWithInteractionHelper(private val mPlayerController: IPlayerController) {

    /**
     * Holds the pending request. When it is null or disposed, no request is pending.
     */
    private var mPlayDisposable: Disposable? = null

    private var mInteractionData: PlayWithInteractionData? = null

    private val mLogger = HostLogger("playerPlayQueue", "PlayWithInteractionHelper")

    fun playBySource(
        playSource: PlaySource,
        playBySourceType: PlayBySourceType,
        listener: IPlayBySourceWithInteractionListener,
        interceptPlayWhenChangeSource: (() -> Boolean)?
    ) {
        // This must run before mInteractionData is replaced, because disposeLastDisposable answers
        // the listener stored there. Swapping the order would send the failure to the new
        // listener.
        disposeLastDisposable()
        val isPlaying = mPlayerController.isPlaying()
        val playingPlayer = mPlayerController.getPlayingPlayerType()
        val playerOrder = mPlayerController.getPlayersOrder()

        val currentSource = mPlayerController.getPlaySource()
        val loopMode = mPlayerController.getCurrentQueueLoopMode()
        val targetLoopMode = playSource.queueLoopModeContext?.loopMode
        // A different loop mode counts only when the source names one. A null target mode leaves
        // this false.
        val isUsingDifferentLoopMode = targetLoopMode != null && targetLoopMode != loopMode
        // A shuffle target is never treated as the current queue. For example, with the same
        // source and SHUFFLE on both sides, isUsingDifferentLoopMode is false but isShuffleMode is
        // true, so isCurrentQueue becomes false.
        val isShuffleMode = targetLoopMode == QueueLoopMode.SHUFFLE
        // 如果playSource不同，则表示不是同一个Queue，否则有可能是同一个Queue
        val isCurrentQueue = (playSource == currentSource) && !isUsingDifferentLoopMode && !isShuffleMode

        // The fourth argument is the inverse of isCurrentQueue.
        val context = PlayBySourceContext(isPlaying, playingPlayer, playerOrder, isCurrentQueue.not())
        val startQueueItem = playSource.startPlayableProvider?.getStartPlayable()

        mLogger.i {
            "internalPlay(), currentSource: $currentSource, playSource: $playSource, startQueueItem: $startQueueItem, " +
                    "currentLoopMode: $loopMode, targetLoopMode: $targetLoopMode, " +
                    "isCurrentQueue: $isCurrentQueue, playBySourceType: $playBySourceType"
        }

        // This is stored before subscribing so that a later call can answer this listener if the
        // request is superseded.
        mInteractionData = PlayWithInteractionData(listener, context)
        val observable =
            internalPlay(playSource, playBySourceType, startQueueItem, listener, context, interceptPlayWhenChangeSource)

        // If the Single emits during subscribe, onResult runs before this assignment completes,
        // and the stored value is then the finished subscription.
        mPlayDisposable = observable.subscribe(
            {
                mLogger.d { "play(), success: $it" }
                onResult(listener, it)
            },
            {
                // Errors are turned into a failed result with the same context, so the listener
                // always hears back through onResult.
                val result = PlayBySourceResult(false, it, context)
                mLogger.e(it) { "play(), failed, result: $result" }
                onResult(listener, result)
            }
        )
    }

    private fun disposeLastDisposable() {
        // With nothing pending, it returns without notifying anyone.
        if (mPlayDisposable == null || mPlayDisposable!!.isDisposed) {
            mLogger.i { "disposeLastDisposable, mPlayDisposable: ${mPlayDisposable?.isDisposed}" }
            return
        }
        mLogger.i { "disposeLastDisposable, data: ${mInteractionData?.playBySourceContext}" }
        mPlayDisposable?.dispose()
        // Without stored data, the subscription is only disposed and no listener is called.
        val data = mInteractionData ?: return
        // The cancelled request is reported as failed with a fixed player error code and its
        // original context.
        val result = PlayBySourceResult(
            false,
            2100206.toPlayerError(),
            data.playBySourceContext
        )
        data.interactionListener.onResult(result)
    }

    private fun internalPlay(
        playSource: PlaySource,
        playBySourceType: PlayBySourceType,
        startQueueItem: IQueueItem?,
        listener: IPlayBySourceWithInteractionListener,
        context: PlayBySourceContext,
        interceptPlayWhenChangeSource: (() -> Boolean)?
    ): Single<PlayBySourceResult> {
        // A new handler is built for each request. Only the subscription to its Single is kept.
        val handler = PlayOnDemandHandler(
            mPlayerController,
            playSource,
            playBySourceType,
            startQueueItem,
            listener,
            interceptPlayWhenChangeSource
        )
        return handler.play(context)
    }

    internal fun onResult(listener: IPlayBySourceWithInteractionListener, result: PlayBySourceResult) {
        listener.onResult(result)
        // Clearing both fields makes the next disposeLastDisposable return early, so a finished
        // request is never answered twice.
        mInteractionData = null
        mPlayDisposable = null
    }
}
