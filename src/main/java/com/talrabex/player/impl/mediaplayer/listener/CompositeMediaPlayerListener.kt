/*
 * Fans every media player event out to a list of registered listeners. The events come in through
 * the listener interface itself, so the dispatcher can be registered anywhere a single listener is
 * expected. Each callback walks the list in registration order and forwards its arguments
 * unchanged. An exception thrown by one listener is caught and logged inside that listener's own
 * iteration. The list can be changed by addListener, removeListener and clear while events are
 * being sent.
 */
package com.talrabex.player.impl.mediaplayer.listener

import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayFailedContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements the same interface it dispatches to, so instances can be nested: registering one
 * dispatcher inside another forwards events down both levels. The class is open, and clear is
 * open, so subclasses can add their own cleanup.
 */
open class CompositeMediaPlayerListener : IMediaPlayerListener {
    /**
     * Each for loop iterates over a snapshot of the array taken when the loop starts. A listener
     * added or removed during dispatch does not change the current loop and causes no
     * ConcurrentModificationException. It takes effect from the next event. The list is protected,
     * so subclasses can read it or change it directly.
     */
    protected val listeners = CopyOnWriteArrayList<IMediaPlayerListener>()

    /**
     * Registration order is the order in which every callback is delivered. Equality is decided by
     * the listener's equals method, so two distinct objects that compare equal count as one
     * registration.
     */
    fun addListener(listener: IMediaPlayerListener) {
        // Ignore listeners that are already registered
        if (listeners.contains(listener)) return
        // Each add copies the backing array. This is cheap for the small number of listeners kept
        // here and keeps reads free of locks.
        listeners.add(listener)
    }

    /**
     * Callbacks already running keep their snapshot and finish delivering the current event. Only
     * later events see the empty list.
     */
    open fun clear() {
        listeners.clear()
    }

    /**
     * Every override below has this same shape: a loop over listeners with a per-listener
     * try/catch. Only Exception is caught, so Errors and other Throwables still leave the loop.
     * This shape must be kept when adding new interface methods, or one listener's failure could
     * keep later listeners from ever hearing the event.
     */
    override fun onAfterPlayStop(playable: IPlayable) {
        // With no listeners registered the loop body never runs, and the event is dropped without
        // any error.
        for (listener in listeners) {
            try {
                listener.onAfterPlayStop(playable)
            } catch (error: Exception) {
                // A new logger is built for each caught failure, and the failure is logged before
                // ensureNotReachHere is called. The log entry is therefore written even if that
                // call itself throws.
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                // The catch block sits inside the loop. When this call returns normally, iteration
                // goes on to the remaining listeners.
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * Nullable arguments are passed through as received. A null playable or config reaches every
     * listener unchanged, and each listener must handle null itself.
     */
    override fun onAudioEffectChange(
        playable: IPlayable?,
        previous: EffectConfigData?,
        current: EffectConfigData?
    ) {
        for (listener in listeners) {
            try {
                listener.onAudioEffectChange(playable, previous, current)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * The error code and type describe a failure reported by the player. They are forwarded as is
     * and do not trigger the catch block below, which handles only exceptions thrown by listeners.
     */
    override fun onAudioEffectError(
        playable: IPlayable?,
        configData: EffectConfigData?,
        errorCode: Int,
        errorType: String
    ) {
        for (listener in listeners) {
            try {
                listener.onAudioEffectError(playable, configData, errorCode, errorType)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * Sent during buffering, so it may fire often. Every call pays for iterating the snapshot, and
     * every listener runs synchronously on the caller's thread.
     */
    override fun onBufferingUpdate(playable: IPlayable, position: Long, percentage: Float) {
        for (listener in listeners) {
            try {
                listener.onBufferingUpdate(playable, position, percentage)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }


    /**
     * Creation and destruction of the collaborating controller go through the same list. A
     * listener registered between the two calls receives only the destroyed event.
     */
    override fun onCollaboratePlayerControllerCreated(collaboratePlayerController: IPlayerController?) {
        for (listener in listeners) {
            try {
                listener.onCollaboratePlayerControllerCreated(collaboratePlayerController)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onCollaboratePlayerControllerDestroyed(collaboratePlayerController: IPlayerController?) {
        for (listener in listeners) {
            try {
                listener.onCollaboratePlayerControllerDestroyed(collaboratePlayerController)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * Delivered to listeners in registration order. A listener that depends on another having
     * handled completion first must be registered after it.
     */
    override fun onCompletion(playable: IPlayable) {
        for (listener in listeners) {
            try {
                listener.onCompletion(playable)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
        for (listener in listeners) {
            try {
                listener.onLoadStateChanged(playable, loadState)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * The error parameter is the playback failure being reported. Listeners receive it untouched,
     * together with the failure context.
     */
    override fun onPlayFailed(
        playable: IPlayable,
        error: Throwable,
        context: PlayFailedContext
    ) {
        for (listener in listeners) {
            try {
                listener.onPlayFailed(playable, error, context)
            } catch (error: Exception) {
                // Here the name error refers to the exception caught from the listener, which
                // shadows the parameter. The log therefore records the listener's own failure, not
                // the playback error.
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onPlayIntercepted(playable: IPlayable, interceptResult: InterceptResult) {
        for (listener in listeners) {
            try {
                listener.onPlayIntercepted(playable, interceptResult)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * Sent with the pending failure before any onPlayFailed call. A listener that throws here is
     * logged, and the other listeners still receive the event.
     */
    override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
        for (listener in listeners) {
            try {
                listener.onPlayWillFailed(playable, error)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * The playable may be null. The speed data is non-null and is forwarded without copying or
     * checking.
     */
    override fun onPlaybackSpeedChanged(
        playable: IPlayable?,
        data: PlaybackSpeedData
    ) {
        for (listener in listeners) {
            try {
                listener.onPlaybackSpeedChanged(playable, data)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
        for (listener in listeners) {
            try {
                listener.onPlaybackStateChanged(playable, state)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * The playable is nullable here, unlike the pre-render start, end and played events, so
     * listeners must not assume one is always present.
     */
    override fun onPreRenderDiscard(
        playable: IPlayable?,
        discardReason: PreRenderDiscardReason
    ) {
        for (listener in listeners) {
            try {
                listener.onPreRenderDiscard(playable, discardReason)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * A null error passed in is forwarded as null to every listener. The catch variable of the
     * same name below refers only to a listener's thrown exception.
     */
    override fun onPreRenderEnd(
        playable: IPlayable,
        error: Throwable?
    ) {
        for (listener in listeners) {
            try {
                listener.onPreRenderEnd(playable, error)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onPreRenderPlayed(playable: IPlayable) {
        for (listener in listeners) {
            try {
                listener.onPreRenderPlayed(playable)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onPreRenderStart(playable: IPlayable, trigger: PreRenderTrigger) {
        for (listener in listeners) {
            try {
                listener.onPreRenderStart(playable, trigger)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onPrepared(playable: IPlayable) {
        for (listener in listeners) {
            try {
                listener.onPrepared(playable)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * The same list instance is handed to every listener. A listener that changes it, if the list
     * is mutable, affects what later listeners see.
     */
    override fun onQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext
    ) {
        for (listener in listeners) {
            try {
                listener.onQueueItemStatusChange(queueItemIdList, context)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onRenderStart(playable: IPlayable) {
        for (listener in listeners) {
            try {
                listener.onRenderStart(playable)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * Success and the optional seek context are forwarded together. A null context stays null for
     * every listener.
     */
    override fun onSeekComplete(playable: IPlayable, success: Boolean, context: SeekContext?) {
        for (listener in listeners) {
            try {
                listener.onSeekComplete(playable, success, context)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * The previous position is an Int and the selected position a Float. Both are passed through
     * without conversion.
     */
    override fun onSeekStart(playable: IPlayable, previousPosition: Int, selectPosition: Float) {
        for (listener in listeners) {
            try {
                listener.onSeekStart(playable, previousPosition, selectPosition)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * Both the old and the new quality are forwarded, so each listener can compare them without
     * keeping its own state.
     */
    override fun onUserSelectedQualityChanged(
        playable: IPlayable?,
        fromUserSelectedQuality: UserSelectedQuality,
        toUserSelectedQuality: UserSelectedQuality
    ) {
        for (listener in listeners) {
            try {
                listener.onUserSelectedQualityChanged(playable, fromUserSelectedQuality, toUserSelectedQuality)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onUsingUrlInfos(playable: IPlayable?) {
        for (listener in listeners) {
            try {
                listener.onUsingUrlInfos(playable)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * The will-pause, will-play and will-stop events run listeners synchronously in order. The
     * caller does not continue until every listener has returned or been caught.
     */
    override fun onWillPause(playable: IPlayable, pauseReason: PauseReason) {
        for (listener in listeners) {
            try {
                listener.onWillPause(playable, pauseReason)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onWillPlay(playable: IPlayable, playReason: PlayReason) {
        for (listener in listeners) {
            try {
                listener.onWillPlay(playable, playReason)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    override fun onWillStop(playable: IPlayable, stopReason: StopReason) {
        for (listener in listeners) {
            try {
                listener.onWillStop(playable, stopReason)
            } catch (error: Exception) {
                HostLogger("CompositePlayerListener", "CompositePlayerListener").e(error) { "forEachSafe failed" }
                ensureNotReachHere(error, "CompositePlayerListener")
            }
        }
    }

    /**
     * Removes the first element equal to the argument. Because addListener never inserts a
     * listener that is already present, this removes it completely. If the listener is not
     * registered, nothing changes.
     */
    fun removeListener(listener: IMediaPlayerListener) {
        listeners.remove(listener)
    }
}
