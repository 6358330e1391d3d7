/*
 * Helpers for a player controller: they read queue neighbours as playables, post work to the
 * player's executor thread, and tie listener registration to queue loading or to an Android
 * lifecycle. A set of Rx operators moves a stream's subscription or observation onto the player's
 * scheduler. Each helper first looks up the executor or its scheduler, and either may be null.
 * When that happens, tasks are silently not posted and streams come back unchanged. Task helpers
 * return the same DisposableAction they post, so the caller holds the exact object the executor
 * received.
 */
package com.talrabex.player.api.playercontroller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.playerthread.IPlayerThreadExecutorProvider
import com.talrabex.player.api.queue.IMetaPlayQueueController
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.logger.HostLogger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

val IMetaPlayQueueController.currentPlayable: IPlayable?
    get() = this.currentQueueItem.asPlayable()

val IMetaPlayQueueController.prePlayable: IPlayable?
    get() = this.prevQueueItem.asPlayable()

val IMetaPlayQueueController.nextPlayable: IPlayable?
    get() = this.nextQueueItem.asPlayable()

/**
 * Yields null when the provider has no executor, and every Rx helper below treats that null as
 * "stay on the current thread".
 */
fun IPlayerThreadExecutorProvider.getScheduler(): Scheduler? {
    return executor?.scheduler
}

/**
 * The JvmName annotation renames the getter for the JVM. Without it, the getter would compile to
 * the same signature as getScheduler() above and clash.
 */
val IPlayerThreadExecutorProvider.scheduler: Scheduler?
    @JvmName("scheduler") get() = getScheduler()

/**
 * If the executor is null, nothing is posted, but a Disposable is still returned and the action
 * never runs.
 */
fun IPlayerController.runInPlayerThread(action: (IPlayerController) -> Unit): Disposable {
    val disposable = DisposableAction(this, action)
    this.executor?.runInPlayerThread(disposable)
    return disposable
}

/**
 * On the player thread, an existing current item means the queue is already loaded, so loadSuccess
 * runs at once. Otherwise a one-shot listener waits for whichever callback comes first, a
 * load-next result or a play-will-fail, and then unregisters itself.
 */
fun IPlayerController.runAfterQueueLoaded(
    loadSuccess: ((IPlayerController) -> Unit)? = null,
    loadFailed: ((IPlayerController, Throwable) -> Unit)? = null
): Disposable {
    return this.runInPlayerThread {
        if (it.currentQueueItem != null) {
            loadSuccess?.invoke(this)
        } else {
            val listener = object : IPlayerListener {
                override fun onPlayQueueLoadNextSuccess(
                    success: Boolean,
                    playSource: PlaySource,
                    queue: PlayableQueue,
                    loadStartContext: QueueLoadStartContext,
                    loadEndContext: QueueLoadEndContext
                ) {
                    super.onPlayQueueLoadNextSuccess(success, playSource, queue, loadStartContext, loadEndContext)
                    // The labelled this is needed because a bare this inside the object means the
                    // listener. loadSuccess is called for this callback whatever the success
                    // argument holds.
                    loadSuccess?.invoke(this@runAfterQueueLoaded)
                    // Removing the listener here keeps later queue loads from firing the callbacks
                    // again.
                    this@runAfterQueueLoaded.removePlayerListener(this)
                }

                override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
                    super.onPlayWillFailed(playable, error)
                    loadFailed?.invoke(this@runAfterQueueLoaded, error)
                    this@runAfterQueueLoaded.removePlayerListener(this)
                }
            }
            this.addPlayerListener(listener)
        }
    }
}

/**
 * A variant for any executor provider that takes a plain Runnable and returns nothing to dispose.
 */
internal fun runInPlayerThread(player: IPlayerThreadExecutorProvider, runnable: Runnable) {
    player.executor?.runInPlayerThread(runnable)
}

fun IPlayerController.runIfStillPlayingAimTrack(
    aimTrackId: String,
    action: (IPlayerController) -> Unit
): Disposable {
    val disposable = DisposableAction(this) {
        // The id is compared when the posted task runs, not when it is posted. For example, with
        // aimTrackId "a", if the current item switches to "b" before the task runs, only the log
        // line is written. A null current item also fails the match.
        if (aimTrackId == this.currentQueueItem?.queueItemId) {
            action.invoke(this)
        } else {
            HostLogger("playerMusicPlay", "IPlayerController").i {
                "runIfStillPlayingAimTrack: already passed trigger track"
            }
        }
    }
    this.executor?.runInPlayerThread(disposable)
    return disposable
}

/**
 * A null controller gives false. An AV info whose media type is PREVIEW settles it as true.
 * Otherwise the current playable's flag decides, and with no current playable the answer is false.
 */
fun IPlayerController?.isPreview(): Boolean {
    if (this == null) return false
    if (this.getAVInfo()?.mediaResType == MediaResType.PREVIEW) return true
    val playable = this.currentPlayable ?: return false
    return playable.isPreview
}

internal fun IPlayerController.observe(owner: LifecycleOwner, listener: IPlayerListener) {
    // Registering for a destroyed owner would leave the listener attached with no observer to
    // remove it later.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return // already destroyed
    }
    this.addPlayerListener(listener)
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // The owner's current state is checked rather than the event, so cleanup runs once the
            // lifecycle reports DESTROYED. The observer and the listener are then both removed.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                owner.lifecycle.removeObserver(this)
                this@observe.removePlayerListener(listener)
            }
        }
    })
}

/**
 * if any load-more mode still has playables to load
 */
internal fun IPlayerController.hasMorePlayableToLoad(): Boolean {
    // any() stops at the first mode that reports more to load, so later modes are not queried.
    return LoadMoreMode.values().any { this.hasMorePlayableToLoad(it) }
}

/**
 *  observe on the player thread
 */
internal fun <T> Observable<T>.observeOnPlayer(player: IPlayerThreadExecutorProvider?): Observable<T> {
    // If the provider is null or yields no scheduler, the same stream is returned and its events
    // stay on whatever thread emits them.
    val scheduler = if (player != null) player.getScheduler() else null
    return if (scheduler != null) {
        this.observeOn(scheduler)
    } else {
        this
    }
}

/**
 *  subscribe on the player thread
 */
internal fun <T> Observable<T>.subscribeOnPlayer(player: IPlayerThreadExecutorProvider?): Observable<T> {
    val scheduler = if (player != null) player.getScheduler() else null
    return if (scheduler != null) {
        this.subscribeOn(scheduler)
    } else {
        this
    }
}

/**
 *  observe on the executor's scheduler
 */
internal fun <T> Observable<T>.observeOnPlayerExecutor(executor: IPlayerThreadExecutor?): Observable<T> {
    // Takes the executor directly instead of a provider, for callers that already hold one.
    val scheduler = if (executor != null) executor.scheduler else null
    return if (scheduler != null) {
        this.observeOn(scheduler)
    } else {
        this
    }
}

/**
 *  subscribe on the executor's scheduler
 */
internal fun <T> Observable<T>.subscribeOnPlayerExecutor(executor: IPlayerThreadExecutor?): Observable<T> {
    val scheduler = if (executor != null) executor.scheduler else null
    return if (scheduler != null) {
        this.subscribeOn(scheduler)
    } else {
        this
    }
}


/**
 * if is still loading
 */
fun IPlayerController.isPlayQueueLoading(): Boolean {
    // A null load result counts as not loading.
    return this.playQueueLoadResult?.isLoading == true
}


/**
 *  observe on the player thread
 */
internal fun <T> Single<T>.observeOnPlayer(player: IPlayerThreadExecutorProvider?): Single<T> {
    // Same null fallback as the Observable version, applied to a Single.
    val scheduler = if (player != null) player.getScheduler() else null
    return if (scheduler != null) {
        this.observeOn(scheduler)
    } else {
        this
    }
}


/**
 *  subscribe on the player thread
 */
internal fun <T> Single<T>.subscribeOnPlayer(player: IPlayerThreadExecutorProvider?): Single<T> {
    val scheduler = if (player != null) player.getScheduler() else null
    return if (scheduler != null) {
        this.subscribeOn(scheduler)
    } else {
        this
    }
}

/**
 *  observe on the player thread
 */
internal fun Completable.observeOnPlayer(player: IPlayerThreadExecutorProvider?): Completable {
    val scheduler = if (player != null) player.getScheduler() else null
    return if (scheduler != null) {
        this.observeOn(scheduler)
    } else {
        this
    }
}

/**
 *  subscribe on the player thread
 */
internal fun Completable.subscribeOnPlayer(player: IPlayerThreadExecutorProvider?): Completable {
    // subscribeOn moves where the Completable's subscription starts. With no scheduler, it starts
    // on the caller's thread.
    val scheduler = if (player != null) player.getScheduler() else null
    return if (scheduler != null) {
        this.subscribeOn(scheduler)
    } else {
        this
    }
}
