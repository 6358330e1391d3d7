/*
 * Tracks each playback's render and seek state through a player listener and turns it into an end
 * event. Registering adds the listener and unregistering removes it. Playback start sets the
 * rendered flag to false, the first frame sets it to true, and a stop, failure, queue item change
 * or single-loop completion clears it. During playback, duration updates save a pending end event
 * with a process-killed error code, at most once every five seconds. On stop or failure the final
 * event is logged and the saved copy deleted, with subclasses deciding eligibility, building the
 * context and supplying the key.
 */
package com.talrabex.player.impl.tea.performance.av.end

import android.os.SystemClock
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.currentPlayable
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.tea.PlayDuration
import com.talrabex.player.api.tea.queueitem.performance.end.BasePlayEndEventContext
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.tea.PlayerEventLogger
import com.talrabex.player.impl.tea.logQueueItemCombinableEvent
import com.talrabex.player.impl.tea.saveQueueItemCombinableEvent
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate
import com.talrabex.player.impl.tea.performance.av.BaseAVPerformanceLoggerService
import com.talrabex.player.impl.tea.performance.av.start.IPlayStartEventLogger
import com.talrabex.player.impl.util.byteToKB
import com.talrabex.player.impl.util.isTrue
import com.ss.ttvideoengine.DataLoaderHelper
import com.ss.ttvideoengine.TTVideoEngine

abstract class BasePlayEndEventLogger(val playerSubType: PlayerSubType) :
    BaseAVPerformanceLoggerService() {

    /**
     * Null means no playback has started since the last reset, false means started with no frame
     * rendered yet, and true means the first frame was rendered. Both the logging and saving paths
     * return early while it is null.
     */
    private var mIsRendered: Boolean? = null
    private var mHasSeek = false
    /**
     * Elapsed-realtime milliseconds of the last disk write, used to throttle writes; the initial
     * zero lets the first write through.
     */
    private var mLastWriteEndEventTime: Long = 0
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
    }

    private fun handleRenderStart() {
        mIsRendered = true
    }

    private fun handlePlaybackStateChanged(state: PlaybackState) {
        when (state) {
            PlaybackState.PLAYBACK_STATE_START -> {
                mIsRendered = false
            }
            PlaybackState.PLAYBACK_STATE_STOPPED -> {
                // stopped before the first frame was rendered
                val errorCode = if (mIsRendered == false) {
                    2100207
                } else {
                    1000000
                }
                tryLogEndEvent(errorCode)
                // Runs after logging so the next playback starts from the null state.
                reset()
            }
            else -> {

            }
        }
    }

    private fun handlePlayFailed(error: Throwable) {
        val playerError = error.toPlayerError()
        // A failure after the first frame logs nothing here, but the state is cleared either way.
        if (mIsRendered == false) {
            tryLogEndEvent(playerError.errorCode)
        }
        reset()
    }

    private fun reset() {
        mIsRendered = null
        mHasSeek = false
    }

    private val mPlayerListener: IPlayerListener = object : IPlayerListener {
        override fun onRenderStart(playable: IPlayable) {
            handleRenderStart()
        }

        override fun onCompletion(playable: IPlayable) {
            // When a single item loops, it replays without a queue item change, so the state is
            // cleared here instead.
            if (playerController?.currentQueueLoopMode == QueueLoopMode.SINGLE) {
                reset()
            }
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            handlePlaybackStateChanged(state)
        }

        override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
            handlePlayFailed(error)
        }

        override fun onCurrentQueueItemChanged(currentQueueItem: IQueueItem?) {
            reset()
        }

        override fun onNewPlayDuration(playable: IPlayable, playDuration: Long) {
            maybeWriteEndEventToDisk(playable)
        }

        override fun onSeekComplete(playable: IPlayable, isSuccess: Boolean, context: SeekContext?) {
            mHasSeek = true
        }
    }

    /**
     * Periodically (at most every 5 seconds) persists a pending end event so it can be
     * reported later if the process dies before playback ends.
     */
    private fun maybeWriteEndEventToDisk(playable: IPlayable) {
        if (!canReportEndEvent(playable)) return
        val now = SystemClock.elapsedRealtime()
        // Example: a write at 10000 ms blocks every further write until 15000 ms.
        if (now - mLastWriteEndEventTime < 5000) return
        mLastWriteEndEventTime = now
        val isRendered = mIsRendered ?: return
        val playDurationDelegate =
            getService(IPlayDurationDelegate::class.java) ?: return
        val newPlayDuration =
            playDurationDelegate.getNewPlayDuration(SystemClock.elapsedRealtime(), SystemClock.uptimeMillis()) ?: return
        val lastPlayDuration = playDurationDelegate.getPlayDuration(playable.queueItemId)
        // Adds the current stretch to the duration already stored for this queue item, so the
        // saved event covers playback up to now.
        val playDuration = newPlayDuration + lastPlayDuration
        val endEventContext = buildEndEventContext(
            playable,
            playDuration,
            isRendered,
            PlayerError.PROCESS_KILLED,
            mHasSeek
        ) ?: return
        saveQueueItemCombinableEvent(playable, getEndEventKey(), endEventContext)
    }

    private fun tryLogEndEvent(errorCode: Int) {
        // An end event is logged only after a start event was logged; a missing start logger
        // counts as not logged.
        val hasLogPlayStartEvent = getService(IPlayStartEventLogger::class.java)?.hasLogPlayStartEvent() ?: false
        if (!hasLogPlayStartEvent) return
        val currentPlayable = playerController?.currentPlayable ?: return
        if (!canReportEndEvent(currentPlayable)) return
        val isRendered = mIsRendered ?: return
        val playDurationDelegate =
            getService(IPlayDurationDelegate::class.java) ?: return
        val playDuration = playDurationDelegate.getPlayDuration(currentPlayable.queueItemId) ?: return
        val endEventContext =
            buildEndEventContext(currentPlayable, playDuration, isRendered, errorCode, mHasSeek) ?: return
        logQueueItemCombinableEvent(currentPlayable, endEventContext)
        // Removes the copy that maybeWriteEndEventToDisk saved under the same key, now that the
        // final event has been logged.
        PlayerEventLogger.deleteEvent(getEndEventKey())
    }

    protected fun getCurrentCacheSizeBeforePlayKB(
        playable: IPlayable,
        isRendered: Boolean,
        playModeType: PlayModeType
    ): Long {
        // When rendered, the player's reported cacheSizeBeforePlay is returned unchanged.
        // Otherwise the cache byte count from offset zero is converted with byteToKB. Both paths
        // fall back to 0.
        return if (isRendered) {
            playerController?.getAVInfo(playerSubType)?.cacheSizeBeforePlay ?: 0L
        } else {
            val cacheInfo = getCurrentPlayableCacheInfo(playable, isRendered, playModeType)
            val cacheBytes = cacheInfo?.mCacheSizeFromZero ?: 0L
            cacheBytes.byteToKB()
        }
    }

    protected fun getCurrentPlayableCacheInfo(
        playable: IPlayable,
        isRendered: Boolean,
        playModeType: PlayModeType
    ): DataLoaderHelper.DataLoaderCacheInfo? {
        return if (isRendered) {
            // Rendered playback looks up the engine cache by the file hash of the video info in
            // use.
            val vid = playerController?.getAVInfo(playerSubType)?.usedVideoInfo?.mFileHash ?: ""
            TTVideoEngine.getCacheInfo(vid)
        } else {
            playable.getCacheInfoByUserSelectedQuality(playModeType)
        }
    }

    private fun IPlayable.getCacheInfoByUserSelectedQuality(playModeType: PlayModeType): DataLoaderHelper.DataLoaderCacheInfo? {
        // Resolves the user-selected quality, passing whether the video model is DASH; no
        // selection or no quality value yields null.
        val isDashPlay = getVideoModelInfo(playModeType)?.isDashPlayerInfo().isTrue()
        val userSelectQuality = getPlayQuality(playModeType, isDashPlay)
        return if (userSelectQuality == null) {
            null
        } else {
            val quality = userSelectQuality.quality ?: return null
            getCacheInfo(quality, playModeType)
        }
    }

    protected fun getEndEventKeyPrefix(): String {
        // Keys are prefixed with the player type value and an underscore, so a type value X gives
        // "X_"; with no player type the prefix is empty.
        return if (playerController?.getPlayerType() != null) {
            "${playerController?.getPlayerType()?.value}_"
        } else {
            ""
        }
    }

    /**
     * Checked before both saving and logging; returning false suppresses the end event for that
     * playable.
     */
    protected abstract fun canReportEndEvent(playable: IPlayable): Boolean
    /**
     * A null result makes both the save and the log paths return without writing anything.
     */
    protected abstract fun buildEndEventContext(
        playable: IPlayable,
        playDuration: PlayDuration,
        isRendered: Boolean,
        errorCode: Int,
        hasSeek: Boolean
    ): BasePlayEndEventContext?

    protected abstract fun getEndEventKey(): String
}
