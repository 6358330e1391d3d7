/*
 * Keeps a secondary collaborate player in step with a main player during video-clip playback.
 * syncMediaPlayer stores both players, registers a listener on the main player's composite host,
 * sets a listener on the collaborate player, seeks the collaborate player to the main time,
 * mirrors play or pause, and starts a periodic check. Main-player events are forwarded to the
 * collaborate player, while collaborate events only update its seeking and loading flags. The
 * periodic check runs on the player thread and seeks the collaborate player when drift passes a
 * threshold. releaseCollaborate clears the players and the sync state.
 */
package com.talrabex.player.impl.clip

import android.view.Surface

import com.talrabex.player.api.clip.getVideoClipConfigService
import com.talrabex.player.api.mediaplayer.IInternalMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.mediaplayer.toInterceptResult
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.interceptor.CompositeInternalMediaPlayerInterceptor
import com.talrabex.player.impl.mediaplayer.listener.CompositeMediaPlayerListener

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.abs

internal class CollaboratePlayerSyncronizer(
    private val mMainBid: String,
    private val mainPlayerListenerHost: CompositeMediaPlayerListener,
    private val mainPlayerInternalInterceptorHost: CompositeInternalMediaPlayerInterceptor,
    private val playerThreadExecutor: IPlayerThreadExecutor?,
    private val collaborateStateService: CollaborateStateService,
    private val mMediaPlayerWrapperHashCode: Int,
) {
    /**
     * The tag carries the wrapper's hash code, so each instance's log lines can be told apart.
     */
    private val mLogger =
        HostLogger("playerVideoClip", "CollaboratePlayerSyncronizer, MediaPlayerWrapper-$mMediaPlayerWrapperHashCode")

    // 主播放器
    internal var mainPlayer: IMediaPlayer? = null

    // 协播播放器
    private var collaboratePlayer: IMediaPlayer? = null

    // 连续同步时间次数
    internal var continuousSyncTime: Int = 0

    // 上一次同步时间偏移量
    private var lastOffset: Int = 0

    // 协播seek中
    private var isCollaborateSeeking: Boolean = false

    // 协播loading中
    private var isCollaborateLoading: Boolean = false

    // 协播时间同步task
    private var timeSyncTask: Disposable? = null

    // 主播放器拦截器
    private val mainPlayerInterceptor = object : IInternalMediaPlayerInterceptor {
        override fun onInterceptSurface(
            playable: IPlayable,
            mediaResType: MediaResType?,
            surface: Surface?
        ): InterceptResult {
            // VIDEO_CLIP surfaces always report intercepted, even when no collaborate player is
            // attached and nothing is forwarded; other resource types report not intercepted.
            return if (mediaResType == MediaResType.VIDEO_CLIP) {
                if (collaboratePlayer != null) {
                    mLogger.i("syncCollaborateSurface surface=$surface")
                    collaboratePlayer?.setSurface(playable, surface)
                }
                true.toInterceptResult()
            } else {
                false.toInterceptResult()
            }
        }
    }

    init {
        // This runs at construction, before any players are attached. The interceptor must be
        // declared above this block because Kotlin runs initializers in textual order.
        mainPlayerInternalInterceptorHost.addInterceptor(mainPlayerInterceptor)
    }

    // 主播放器播放事件监听
    private val mainPlayerListener = object : IMediaPlayerListener {
        override fun onAudioEffectChange(
            playable: IPlayable?,
            lastData: EffectConfigData?,
            newData: EffectConfigData?
        ) {
            collaboratePlayer?.setAudioEffect(newData)
        }

        override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
            // Stalled pauses the collaborate player, playable resumes it and error stops it, so it
            // never advances while the main player is buffering.
            when (loadState) {
                LoadingState.LOAD_STATE_STALLED -> syncPause("mainPlayerLoading")
                LoadingState.LOAD_STATE_PLAYABLE -> syncPlay("mainPlayerLoadEnd")
                LoadingState.LOAD_STATE_ERROR -> syncStop("mainPlayerLoadError")
                else -> Unit
            }
        }

        override fun onPlaybackSpeedChanged(playable: IPlayable?, data: PlaybackSpeedData) {
            collaboratePlayer?.setPlaybackSpeed(data)
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            when (state) {
                PlaybackState.PLAYBACK_STATE_STOPPED -> syncStop("mainPlayerStop")
                // START pauses rather than plays. The collaborate player only resumes once the
                // main player reports PLAYING, the one playback state that calls syncPlay.
                PlaybackState.PLAYBACK_STATE_START -> syncPause("mainPlayerStart")
                PlaybackState.PLAYBACK_STATE_PAUSED -> syncPause("mainPlayerStop")
                PlaybackState.PLAYBACK_STATE_PLAYING -> syncPlay("mainPlayerPlaying")
                else -> Unit
            }
        }

        override fun onSeekStart(playable: IPlayable, time: Int, rate: Float) {
            // The periodic check is stopped here. It restarts only from the collaborate player's
            // onSeekComplete, after the configured seek interval.
            collaboratePlayer?.seekToTime(time.toLong())
            stopSyncTime()
        }
    }

    // 协播播放事件监听
    private val collaboratePlayerListener = object : IMediaPlayerListener {
        override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
            mLogger.i("collaboratePlayerLoadStateChange state=$loadState")
            // This flag gates syncTime, which skips its comparison while it is true.
            isCollaborateLoading = loadState.isLoading()
        }

        override fun onSeekComplete(
            playable: IPlayable,
            success: Boolean,
            context: SeekContext?
        ) {
            // The check restarts whether or not the seek succeeded, with an initial delay from
            // config (1000 ms by default). This is also how checking resumes after syncTime's own
            // corrective seek, which stopped the task.
            isCollaborateSeeking = false
            mLogger.i("collaboratePlayerSeekComplete")
            startSyncTimeTask(getVideoClipConfigService(mMainBid)?.getPlayerSeekIntervalMs() ?: 1000)
        }

        override fun onSeekStart(playable: IPlayable, time: Int, rate: Float) {
            mLogger.i("collaboratePlayerSeekStart")
            isCollaborateSeeking = true
        }
    }

    private fun syncTime() {
        // The flags are set from the collaborate listener and seeded in syncMediaPlayer.
        if (isCollaborateSeeking || isCollaborateLoading) {
            return
        }

        mainPlayer?.apply {
            val mainPlayerTime = playbackTime
            collaboratePlayer?.let {
                val subPlayerTime = it.playbackTime
                val diffTime = mainPlayerTime - subPlayerTime
                val syncThresholdTime = getVideoClipConfigService(mMainBid)?.getPlayerSyncThresholdMs() ?: 300
                // With the default 300 ms threshold, main 5000 and sub 4600 give a diff of 400, so
                // a seek is issued. Main 5000 and sub 4850 give a diff of 150, which resets the
                // streak.
                if (abs(diffTime) > syncThresholdTime) { // 误差大于阈值才进行同步进度
                    // This is computed before continuousSyncTime is incremented, so the first
                    // correction in a streak sees a count of 0.
                    val targetSeekTimes = calculateCollaborateSeekTime(
                        mainPlayerTime,
                        subPlayerTime
                    )
                    mLogger.d {
                        "syncTime mainPlayerTime=$mainPlayerTime, subPlayerTime=$subPlayerTime, " +
                                "continuousSyncTime=$continuousSyncTime, " +
                                "targetSeekTimes=$targetSeekTimes, playable=${mainPlayer?.playable}"
                    }
                    it.seekToTime(targetSeekTimes.toLong())
                    collaborateStateService.onCollaboratePlayerSync(
                        mainPlayer?.playable,
                        mainPlayerTime,
                        subPlayerTime
                    )
                    // The interval is stopped so no comparison runs mid-seek; onSeekComplete
                    // starts it again.
                    stopSyncTime()
                    // continuousSyncTime counts consecutive corrections, and lastOffset keeps this
                    // drift's sign for the next target calculation.
                    continuousSyncTime++
                    lastOffset = diffTime
                } else {
                    // Once drift is within the threshold, the next correction targets the main
                    // time exactly again.
                    continuousSyncTime = 0
                    lastOffset = 0
                }
            }
        }
    }

    // 根据当前协播时间进行同步seek，使协播时间与主播放器时间尽量一致
    private fun calculateCollaborateSeekTime(mainPlayerTime: Int, subPlayerTime: Int): Int {
        val diffTime = mainPlayerTime - subPlayerTime
        // The first correction, or one whose drift changed sign since the last, targets the main
        // time. If the drift keeps its sign, the target leads the main time by the drift. Example:
        // lastOffset 400, main 6000, sub 5600 gives a target of 6400. With lastOffset 400 and a
        // diff of -350, the target is 6000.
        return if (continuousSyncTime == 0 || (lastOffset > 0 && diffTime < 0) || (lastOffset < 0 && diffTime > 0)) {
            mainPlayerTime
        } else {
            mainPlayerTime + diffTime
        }
    }

    // 进行协播时间同步
    private fun startSyncTimeTask(initDelay: Long = 0) {
        // This does nothing unless both players are attached. It disposes any previous task first,
        // so only one interval is alive.
        if (mainPlayer != null && collaboratePlayer != null) {
            stopSyncTime()
            // The period comes from config (500 ms by default). Ticks are observed on the player
            // thread's scheduler, so syncTime runs there.
            timeSyncTask = Observable.interval(
                initDelay,
                (getVideoClipConfigService(mMainBid)?.getPlayerSyncCheckInterval() ?: 500),
                TimeUnit.MILLISECONDS
            )
                .observeOn(playerThreadExecutor?.scheduler).subscribe(
                    {
                        syncTime()
                    },
                    {
                        // An error ends the RxJava interval, so checking stays off until
                        // startSyncTimeTask is called again.
                        mLogger.e { "syncTime error" }
                    }
                )
        }
    }

    private fun stopSyncTime() {
        timeSyncTask?.dispose()
        timeSyncTask = null
    }

    private fun syncPlay(from: String) {
        // Each sync helper is a no-op when no collaborate player is attached. Main-player events
        // arriving after releaseCollaborate are therefore ignored.
        if (collaboratePlayer == null) return
        mLogger.i("playCollaboratePlayer from=$from")
        collaboratePlayer?.play(PlayReason.CollaborateSync)
    }

    private fun syncPause(from: String) {
        if (collaboratePlayer == null) return
        mLogger.i("pauseCollaboratePlayer from=$from")
        collaboratePlayer?.pause(PauseReason.CollaborateSync)
    }

    private fun syncStop(from: String) {
        if (collaboratePlayer == null) return
        mLogger.i("stopCollaboratePlayer from=$from")
        collaboratePlayer?.stop(StopReason.CollaborateSync)
    }

    fun releaseCollaborate() {
        // The early return makes a repeated release a no-op.
        if (mainPlayer == null && collaboratePlayer == null) {
            return
        }
        // Only the main-player listener is removed here; the listener set on the collaborate
        // player is left as it is.
        mainPlayerListenerHost.removeListener(mainPlayerListener)
        mainPlayer = null
        collaboratePlayer = null
        stopSyncTime()
        continuousSyncTime = 0
        lastOffset = 0
        mLogger.i { "releaseSync" }
    }

    fun syncMediaPlayer(mainPlayer: IMediaPlayer, collaboratePlayer: IMediaPlayer) {
        // The players are stored before the listeners are attached, so events that fire during
        // registration already find the collaborate player.
        this.mainPlayer = mainPlayer
        this.collaboratePlayer = collaboratePlayer
        mainPlayerListenerHost.addListener(mainPlayerListener)
        this.collaboratePlayer?.setMediaPlayerListener(collaboratePlayerListener)
        // The listener only sees later changes, so the current loading and seeking state is copied
        // in here.
        isCollaborateLoading = collaboratePlayer.isLoading()
        isCollaborateSeeking = collaboratePlayer.isSeeking()
        collaboratePlayer.seekToTime(mainPlayer.playbackTime.toLong())
        // The collaborate player plays only if the main player is playing and not loading;
        // otherwise it is paused.
        if (mainPlayer.isPlaying() && !mainPlayer.isLoading()) {
            syncPlay("startSync")
        } else {
            syncPause("startSync(mainPlayerPlaying=${mainPlayer.isPlaying()}, mainPlayerLoading=${mainPlayer.isLoading()})")
        }
        // This starts with no initial delay, so the first drift check follows immediately.
        startSyncTimeTask()
    }
}
