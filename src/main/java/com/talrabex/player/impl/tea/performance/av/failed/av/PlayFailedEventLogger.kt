/*
 * Logs play-failure events for audio items by listening to the player controller between
 * onRegister and onUnRegister. A play failure is logged only if rendering started after the last
 * reset, while an intercepted play with a mappable error code is logged whatever the render state.
 * Each logged event carries a failure count for the current queue item, and that count restarts
 * when the item changes. The rendered flag is cleared on a failure, on a stop, on completion in
 * single-loop mode and on an item change.
 */
package com.talrabex.player.impl.tea.performance.av.failed.av

import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.tea.queueitem.performance.fail.av.AudioPlayFailedEventContext
import com.talrabex.player.api.tea.queueitem.performance.fail.av.BasePlayFailedEventContext
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService
import java.util.concurrent.atomic.AtomicInteger

class PlayFailedEventLogger(val playerSubType: PlayerSubType)
    : BaseAVPerformanceLoggerService(), IAudioPlayFailedEventLogger {

    private val mLogger = HostLogger(
        "playerMusicPlay",
        "PlayFailedEventLogger"
    )

    /**
     * Counts the failures logged for the current queue item and is set back to 0 only when the
     * current item changes.
     */
    private val mPlayableFailedCount = AtomicInteger()

    /**
     * Set by onRenderStart and cleared by reset(), so handlePlayFailed skips a failure that
     * happens before rendering starts.
     */
    private var mIsRendered = false

    private val mPlayerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
            mPlayableFailedCount.set(0)
            reset()
        }

        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart()
        }

        override fun onPlayIntercepted(
            playable: IPlayable,
            interceptResult: InterceptResult
        ) {
            handlePlayIntercepted(playable, interceptResult)
        }

        override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
            handlePlayFailed(playable, error)
        }

        override fun onCompletion(playable: IPlayable) {
            // In single-loop mode the same item replays without an item change, so the flag is
            // cleared here and the next pass starts unrendered.
            if (playerController?.currentQueueLoopMode == QueueLoopMode.SINGLE) {
                reset()
            }
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            mLogger.d {
                "onPlaybackStateChanged(), state: $state"
            }
            if (state == PlaybackState.PLAYBACK_STATE_STOPPED) {
                reset()
            }
        }
    }

    private fun buildPlayFailedEventContext(
        playable: IPlayable,
        error: Throwable,
        playerSubType: PlayerSubType
    ): BasePlayFailedEventContext? {
        val playerError = error.toPlayerError()
        var playFailedEventContext: BasePlayFailedEventContext? = null
        // Only AUDIO play types get a context; any other type yields null, so nothing is logged
        // for it.
        when (playable.playType) {
            PlayType.AUDIO -> {
                AudioPlayFailedEventContext(
                    error = error,
                    errorCode = playerError.errorCode,
                    playerErrorType = playerError.errorType
                )
            }
            else -> null
        }.let {
            if (it == null) return@let
            playFailedEventContext = it
            // When the base service holds an eventContext, it is passed to the new context's
            // update before the context is returned.
            eventContext?.run {
                it.update(this)
            }
        }
        return playFailedEventContext
    }

    private fun handlePlayFailed(playable: IPlayable, e: Throwable) {
        if (mIsRendered) {
            buildPlayFailedEventContext(playable, e, playerSubType)
                ?.let { context ->
                    context.playableFailedCount = mPlayableFailedCount.incrementAndGet()
                    logQueueItemCombinableEvent(playable, context)
                }
        }
        // Runs even when nothing was logged, so a later failure on the same item is logged only if
        // rendering starts again.
        reset()
    }


    private fun handlePlayIntercepted(playable: IPlayable, result: InterceptResult) {
        mLogger.i { "handlePlayIntercepted(), playable: $playable, result: $result" }
        // Intercepts with no error code, or with a code that maps to no player error, are ignored.
        // This path neither checks nor resets the rendered flag.
        val errorCode = result.errorCode ?: return
        val playerError = errorCode.toPlayerError() ?: return
        val context = buildPlayFailedEventContext(playable, playerError, playerSubType) ?: return
        context.playableFailedCount = mPlayableFailedCount.incrementAndGet()
        logQueueItemCombinableEvent(playable, context)
    }

    private fun handleRenderStart() {
        mIsRendered = true
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The listener is attached only if a playerController exists at registration time;
        // onUnRegister removes it before calling super.
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        playerController?.removePlayerListener(mPlayerListener)
        super.onUnRegister()
    }

    private fun reset() {
        mIsRendered = false
    }
}
