/*
 * Turns one play-by-source request into a single PlayBySourceResult, produced on the player
 * controller's scheduler. play() stores the Single's emitter, then either loads a fresh queue and
 * switches the play source, or routes to one of six subclass hooks based on whether the queue is
 * new and how the start item relates to the current item. Switching source uses a one-shot
 * IPlayerListener that waits for the queue load to finish, then seeks, plays or is intercepted,
 * and emits. Within these methods every outcome, failures included, is delivered through onSuccess
 * with a success flag. Cancelling the Single disposes mRequestDisposables, which detaches the
 * listener and drops the pending load.
 */
package com.talrabex.player.impl.interaction

import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.getScheduler
import com.talrabex.player.api.playercontroller.observeOnPlayer
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceContext
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.queue.adapter.toEmptyQueueError
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.logger.HostLogger
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

abstract class BasePlayHandler(
    protected val mPlayerController: IPlayerController,
    protected val mPlaySource: PlaySource,
    protected val mPlayBySourceType: PlayBySourceType,
    protected val mStartPlayable: IQueueItem?,
    protected val mListener: IPlayBySourceWithInteractionListener,
    protected val mInterceptPlayWhenChangeSource: (() -> Boolean)?
) {

    /**
     * Set each time play()'s Single is subscribed; a later subscription replaces it. While it is
     * null, onSuccess and onError do nothing.
     */
    protected var mEmitter: SingleEmitter<PlayBySourceResult>? =
        null
    /**
     * Created on first use; each queue-load subscription is added here as well as to
     * mRequestDisposables.
     */
    protected val mCompositeDisposable: CompositeDisposableSafe by lazy {
        CompositeDisposableSafe()
    }

    private val mLogger = HostLogger("playerPlayQueue", "BasePlayHandler")

    /**
     * Disposed when the Single is cancelled. A disposed CompositeDisposable disposes anything
     * added afterwards, so a cancelled handler cannot keep a new load or listener alive.
     */
    private val mRequestDisposables = CompositeDisposable()

    protected abstract val className: String

    internal fun changePlaySource(
        queue: PlayableQueue,
        changePlayable: Boolean,
        playReason: PlayReason,
        context: PlayBySourceContext,
        startTime: Long
    ) {
        // Skips the work once the consumer has cancelled; a null emitter does not stop it, because
        // the comparison is then false.
        if (mEmitter?.isDisposed == true) return
        // One-shot listener: it removes itself on its first load success or failure, so later
        // queue loads on the controller do not emit again.
        val listener = object : IPlayerListener {
            override fun onPlayQueueLoadNextSuccess(
                changePlayable: Boolean,
                playSource: PlaySource,
                queue: PlayableQueue,
                loadStartContext: QueueLoadStartContext,
                loadEndContext: QueueLoadEndContext
            ) {
                mLogger.i {
                    "changePlaySource(), onPlayQueueLoadSuccess " +
                        "duration: ${System.currentTimeMillis() - startTime}"
                }
                mPlayerController.removePlayerListener(this)
                // Seeks to the source's start time, when one is set, before deciding whether to
                // play.
                mPlaySource.startTimeMs?.toInt()?.let {
                    mPlayerController.seekToTime(it.toLong())
                }
                // The intercept hook is checked after loading and seeking. If it returns true,
                // playback is not started, and the result is a failure carrying
                // INTERCEPT_PLAY_WHEN_CHANGE_SOURCE, still sent through onSuccess.
                if (mInterceptPlayWhenChangeSource?.invoke() == true) {
                    val error = PlayerError.INTERCEPT_PLAY_WHEN_CHANGE_SOURCE.toPlayerError()
                    val result =
                        PlayBySourceResult(false, error, context)
                    onSuccess(result)
                } else {
                    // A play reason stored on the source takes precedence over the one passed in.
                    mPlayerController.play(mPlaySource.playReason ?: playReason)
                    val result = PlayBySourceResult(true, null, context)
                    onSuccess(result)
                }
            }

            override fun onPlayQueueLoadNextFailed(
                changePlayable: Boolean,
                playSource: PlaySource,
                error: Throwable,
                loadStartContext: QueueLoadStartContext,
                loadEndContext: QueueLoadEndContext
            ) {
                mLogger.e(error) { "changePlaySource(), onPlayQueueLoadFailed" }
                mPlayerController.removePlayerListener(this)
                val result =
                    PlayBySourceResult(false, error, context)
                onSuccess(result)
            }
        }
        mLogger.i { "changePlaySource playSource: $mPlaySource" }
        // Builds the source that carries the queue this handler has already loaded.
        val source = mPlaySource.playSourceBuilder.setLoadedQueue(queue).build()
        val result = mPlayerController.changePlaySource(
            source,
            false,
            changePlayable,
            "BasePlayHandler".toCallerContext()
        )
        // The listener is registered only if the controller accepted the change. Its removal is
        // also registered with the request disposables so that cancelling detaches it.
        if (result.isSuccess) {
            mPlayerController.addPlayerListener(listener)
            mRequestDisposables.add(Disposables.fromAction { mPlayerController.removePlayerListener(listener) })
        } else {
            // Uses the controller's error code when there is one; otherwise it falls back to an
            // IllegalStateException that names the source.
            val error =
                result.errorCode?.toPlayerError() ?: IllegalStateException(
                    "changePlaySource failed playSource: $mPlaySource"
                )
            val failedResult = PlayBySourceResult(false, error, context)
            onSuccess(failedResult)
        }
    }

    protected abstract fun handleClickPlayBtnInCurrentQueue(
        context: PlayBySourceContext
    )

    protected abstract fun handleClickPlayingPlayableInCurrentQueue(
        context: PlayBySourceContext
    )

    protected abstract fun handleClickNewPlayableInCurrentQueue(
        context: PlayBySourceContext
    )

    private fun handleCurrentQueue(
        context: PlayBySourceContext
    ) {
        // Without a start item the request counts as a play-button press. A start item equal to
        // the controller's current item counts as tapping the item already playing. Any other item
        // counts as tapping a new one.
        if (mStartPlayable == null) {
            mLogger.i { "handleClickPlayBtnInCurrentQueue() playSource: $mPlaySource, context: $context" }
            handleClickPlayBtnInCurrentQueue(context)
        } else if (mStartPlayable == mPlayerController.currentQueueItem) {
            mLogger.i { "handleClickPlayingTrackInCurrentQueue() playSource: $mPlaySource, context: $context" }
            handleClickPlayingPlayableInCurrentQueue(context)
        } else {
            mLogger.i { "handleClickNewTrackInCurrentQueue() playSource: $mPlaySource, context: $context" }
            handleClickNewPlayableInCurrentQueue(context)
        }
    }

    protected abstract fun handleClickPlayBtnInNewQueue(
        context: PlayBySourceContext
    )

    protected abstract fun handleClickPlayingPlayableInNewQueue(
        context: PlayBySourceContext
    )

    protected abstract fun handleClickNewPlayableInNewQueue(
        context: PlayBySourceContext
    )

    private fun handleNewQueue(
        context: PlayBySourceContext
    ) {
        // Same three-way split as handleCurrentQueue, routed to the new-queue hooks.
        if (mStartPlayable == null) {
            mLogger.i { "handleClickPlayBtnInNewQueue(), playSource: $mPlaySource, context: $context" }
            handleClickPlayBtnInNewQueue(context)
        } else if (mStartPlayable == mPlayerController.currentQueueItem) {
            mLogger.i { "handleClickPlayingTrackInNewQueue(), playSource: $mPlaySource, context: $context" }
            handleClickPlayingPlayableInNewQueue(context)
        } else {
            mLogger.i { "handleClickNewTrackInNewQueue(), playSource: $mPlaySource, context: $context" }
            handleClickNewPlayableInNewQueue(context)
        }
    }

    protected fun loadNewQueueAndChangePlaySource(
        changePlayable: Boolean,
        playReason: PlayReason,
        context: PlayBySourceContext
    ) {
        mLogger.i { "handleChangePlaySourceAndOpenPlayPage()" }
        val startTime = System.currentTimeMillis()
        // When no cached loader exists for this source, the request fails with an
        // IllegalArgumentException, and onLoadStart is never called.
        val queueLoader = mPlayerController.getCacheQueueLoader(mPlaySource)
        if (queueLoader != null) {
            mListener.onLoadStart()
            // Results are delivered on the player's scheduler. A loaded queue with an empty
            // playable list does not switch source; it fails with an empty-queue error derived
            // from its data source.
            val loadDisposable = queueLoader.loadPlayableQueue(true).observeOnPlayer(mPlayerController).subscribe({ queue ->
                if (queue.playableList.isNotEmpty()) {
                    changePlaySource(queue, changePlayable, playReason, context, startTime)
                } else {
                    val error = queue.dataSource.toEmptyQueueError()
                    val result = PlayBySourceResult(false, error, context)
                    onSuccess(result)
                }
            }, { error ->
                val result = PlayBySourceResult(false, error, context)
                onSuccess(result)
            })
            // Kept in both containers: cancelling the request stops the load, and
            // mCompositeDisposable holds a reference to it as well.
            loadDisposable.addTo(mCompositeDisposable)
            mRequestDisposables.add(loadDisposable)
        } else {
            val error = IllegalArgumentException("queueLoader is null, mPlaySource: $mPlaySource")
            onSuccess(PlayBySourceResult(false, error, context))
        }
    }

    protected fun onError(error: Throwable) {
        mLogger.i { "onError(), error: $error, isDisposed: ${mEmitter?.isDisposed}, " }
        // The comparison with false excludes both a null emitter and a disposed one, so nothing is
        // emitted after cancellation or before subscription.
        if (mEmitter?.isDisposed == false) {
            mEmitter?.onError(error)
        }
    }

    protected fun onSuccess(result: PlayBySourceResult) {
        mLogger.i { "onSuccess(), result: $result, isDisposed: ${mEmitter?.isDisposed}, " }
        if (mEmitter?.isDisposed == false) {
            mEmitter?.onSuccess(result)
        }
    }

    /**
     * Single.create is lazy, so each subscription reruns the whole request against the same
     * handler state. subscribeOn makes the dispatch below run on the controller's scheduler.
     */
    fun play(playBySourceContext: PlayBySourceContext): Single<PlayBySourceResult> {
        return Single.create<PlayBySourceResult> { emitter ->
            mEmitter = emitter
            // Cancellation disposes every load and listener registered for this request.
            emitter.setCancellable { mRequestDisposables.dispose() }
            // CHANGE_SOURCE_AND_PLAY skips the six-way dispatch. It always loads a new queue,
            // passing changePlayable = true and PlayReason.ChangePlaySource.
            if (mPlayBySourceType == PlayBySourceType.CHANGE_SOURCE_AND_PLAY) {
                loadNewQueueAndChangePlaySource(
                    changePlayable = true,
                    playReason = PlayReason.ChangePlaySource,
                    context = playBySourceContext
                )
            } else {
                // Otherwise the context's isNewQueue flag decides which group of hooks handles the
                // request.
                if (playBySourceContext.isNewQueue) {
                    handleNewQueue(playBySourceContext)
                } else {
                    handleCurrentQueue(playBySourceContext)
                }
            }
        }.subscribeOn(mPlayerController.getScheduler())
    }
}
