/*
 * Keeps a process-wide snapshot of the playing player's state in volatile fields that other code
 * reads without touching the player. init seeds the fields through the player's runInPlayerThread
 * and then registers a listener that keeps them current as the queue item, playback state, play
 * source and playback time change. Until init runs, the fields hold their defaults: isPlaying null
 * and playerState STATE_NONE. The object also wraps the callback-based collect and uncollect calls
 * for a queue item as suspending functions that return success.
 */
package com.talrabex.music.car.adaption.framework

import com.talrabex.music.biz.common.api.collect.media.collectPlayable
import com.talrabex.music.biz.common.api.collect.media.unCollectPlayable
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.car.adaption.common.StateContent
import com.talrabex.music.common.idl.error.ILunaError
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.souce.PlaySource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object MediaStateRecorder {
    /**
     * The player is looked up on first use rather than when the object loads, and the same
     * instance is used from then on.
     */
    private val playController by lazy { LunaPlayer.getPlayingPlayer() }

    const val TAG = "MediaStateRecorder"

    @Volatile
    var isPlaying: Boolean? = null
        private set

    @Volatile
    var currentQueueItem: IQueueItem? = null
        private set

    @Volatile
    var playerState: Int = StateContent.STATE_NONE
        private set

    @Volatile
    var hasNext: Boolean = false
        private set

    @Volatile
    var hasPrevious: Boolean = false
        private set

    @Volatile
    var canLocalShuffle: Boolean = false
        private set

    @Volatile
    var currentMediaPlayTime: Long = 0L
        private set

    @Volatile
    var currentMediaDuration: Long = 0L
        private set

    private val playerListener = object : IPlayerListener {
        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            super.onCurrentQueueItemChanged(item)
            CubeLogger.d(TAG, "onCurrentQueueItemChanged queue:${item?.getTitle()}")
            currentQueueItem = item
            // In the shown code, the skip flags are recomputed only here and in initState.
            hasNext = playController.canSkipNextQueueItem()
            hasPrevious = playController.canSkipPreviousQueueItem()
            currentMediaDuration = item?.durationMs ?: 0L
            // A null item resets the state to STATE_NONE; for a non-null item, playerState is left
            // for onFinalPlaybackStateChanged to set.
            if (item == null) playerState = StateContent.STATE_NONE
        }

        override fun onFinalPlaybackStateChanged(item: IQueueItem?, state: PlaybackState) {
            super.onFinalPlaybackStateChanged(item, state)
            CubeLogger.d(TAG, "onFinalPlaybackStateChanged state:$state")
            isPlaying = state.isPlayingState()
            // StateContent.of derives the code from both the item and the playback state.
            playerState = StateContent.of(item, state)
        }

        override fun onPlaySourceChanged(playSource: PlaySource, flag: Boolean) {
            super.onPlaySourceChanged(playSource, flag)
            canLocalShuffle = playSource.canLocalShuffle()
        }

        override fun onPlaybackTimeChanged(playable: IPlayable, time: Long) {
            super.onPlaybackTimeChanged(playable, time)
            currentMediaPlayTime = time
        }
    }

    private fun initState() {
        playController.runInPlayerThread {
            isPlaying = it.isPlaying()
            currentQueueItem = it.getCurrentQueueItem()
            hasNext = playController.canSkipNextQueueItem()
            hasPrevious = playController.canSkipPreviousQueueItem()
            canLocalShuffle = playController.getPlaySource()?.canLocalShuffle() ?: false

            currentMediaPlayTime = playController.getPlaybackTime().toLong()
            currentMediaDuration = currentQueueItem?.durationMs ?: 0L
            // The derived state is STATE_NONE when there is no item, STATE_PLAYING when isPlaying
            // is true, and STATE_PAUSED otherwise, including when isPlaying is false or null.
            playerState = if (currentQueueItem == null) StateContent.STATE_NONE
                else if (isPlaying == true) StateContent.STATE_PLAYING else StateContent.STATE_PAUSED
        }
    }

    suspend fun collect(queueItem: IQueueItem?): Boolean {
        // A null item, or one that asPlayable turns into null, returns false without calling
        // collectPlayable.
        val playable = queueItem?.asPlayable() ?: return false
        // The coroutine suspends until a callback fires: the success callback resumes it with
        // true, and any ILunaError resumes it with false.
        return suspendCancellableCoroutine { cancellableContinuation ->
            listOf(playable).collectPlayable(
                EventContext.create(),
                CollectType.CLICK_HEART_FROM_PLAYER,
                {
                    cancellableContinuation.resume(true)
                },
                { _: ILunaError ->
                    cancellableContinuation.resume(false)
                }
            )
        }
    }

    fun init() {
        // The snapshot is seeded before the listener is added; afterwards, only listener events
        // update the fields.
        initState()
        playController.addPlayerListener(playerListener)
    }

    suspend fun unCollect(queueItem: IQueueItem?): Boolean {
        // This works the same way as collect but calls unCollectPlayable, so a missing playable
        // returns false and an error resumes with false.
        val playable = queueItem?.asPlayable() ?: return false
        return suspendCancellableCoroutine { cancellableContinuation ->
            listOf(playable).unCollectPlayable(
                EventContext.create(),
                CollectType.CLICK_HEART_FROM_PLAYER,
                {
                    cancellableContinuation.resume(true)
                },
                { _: ILunaError ->
                    cancellableContinuation.resume(false)
                }
            )
        }
    }
}
