/*
 * Wraps one engine player behind IMediaPlayer, turning the engine's callbacks into deduplicated
 * playback-state and loading-state changes that are forwarded, together with the current playable,
 * to the shared MediaPlayerListener. setDataSource stops the previous item, swaps mCurrentPlayable
 * and resets per-item state. play runs the media interceptor and audio focus, then either resumes
 * a paused engine or goes through loadEngineSourceAndPlay, which loads the source with the
 * DataLoader built in onRegister and ends in startFirstPlay. prepare starts an optional pre-render
 * path that loads and prepares the engine before play, tracked by mPreRenderState. Until render
 * starts, seeks only store a pending start position in mPlayStartTime, and preview-only sources
 * translate positions between clip-relative and full-item time.
 */
package com.talrabex.player.impl.mediaplayer

import android.content.Context
import android.util.SparseArray
import android.view.Surface
import android.view.SurfaceHolder
import com.talrabex.player.api.mediaplayer.EmptyMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.mediaplayer.IInternalMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.IMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.toInterceptResult
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.MediaPlayerDataConfig
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusController
import com.talrabex.player.api.mediaplayer.audiofocus.isAudioFocusGranted
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.ChangePlaybackSpeedType
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.mediaplayer.speed.toPlaybackSpeedData
import com.talrabex.player.api.mediaplayer.superresolution.SuperResolutionConfig
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayFailedContext
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.VideoMediaMeta
import com.talrabex.player.impl.error.toPlayError
import com.talrabex.player.impl.error.VideoStatusError
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.audiofocus.DefaultAudioFocusController
import com.talrabex.player.impl.mediaplayer.effect.PlayerAudioEffectManager
import com.talrabex.player.impl.mediaplayer.interceptor.CompositeInternalMediaPlayerInterceptor
import com.talrabex.player.impl.mediaplayer.processor.DataLoadContext
import com.talrabex.player.impl.mediaplayer.processor.DataLoader
import com.talrabex.player.impl.mediaplayer.processor.api.IDataLoader
import com.talrabex.player.impl.mediaplayer.processor.api.IDataPipeline
import com.talrabex.player.impl.mediaplayer.processor.loader.LocalSourceLoader
import com.talrabex.player.impl.mediaplayer.processor.loader.VideoModelSourceLoaderWithEntitlement
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.ttmediaplayer.IPlayer
import com.talrabex.player.impl.ttmediaplayer.PlayerConfig
import com.talrabex.player.impl.ttmediaplayer.TTMediaPlayer

/**
 * The constructor values only configure the engine built lazily in mPlayer; mLogTag becomes the
 * HostLogger tag, and supportPreRender and mSuperResolutionConfig are passed straight to the
 * engine constructor.
 */
class MediaPlayer(
    private val mContext: Context,
    private val mLogTag: String,
    private val mPlayerConfig: PlayerConfig?,
    private val supportPreRender: Boolean = false,
    private val mSuperResolutionConfig: SuperResolutionConfig? = null
) : BaseService(),
    IMediaPlayer {

    companion object {
        /**
         * Data-load states; in this class only IDLE is ever written, in resetPreRenderState, and
         * any non-IDLE value counts as a started load, which makes loadEngineSource skip and
         * steers loadEngineSourceAndPlay.
         */
        private const val DATA_LOAD_STATE_IDLE = 0
        private const val DATA_LOAD_STATE_START = 1
        private const val DATA_LOAD_STATE_SUCCESS = 2
        private const val DATA_LOAD_STATE_FAIL = 3

        /**
         * Pre-render states are compared by number, not only for equality: startFirstPlay sets the
         * data source only below PREPARE, so LOAD (1) still sets it while PREPARE (2) and later
         * skip it, because handleLoadDataSuccess has already set and prepared it.
         */
        private const val PRE_RENDER_STATE_IDLE = 0
        private const val PRE_RENDER_STATE_LOAD = 1
        private const val PRE_RENDER_STATE_PREPARE = 2
        private const val PRE_RENDER_STATE_PREPARED = 3
        private const val PRE_RENDER_STATE_PLAYED = 4
    }

    /**
     * Created in onRegister; before that, loadEngineSource and stopLoading do nothing because the
     * calls go through a safe call.
     */
    private var mDataLoader: IDataLoader? = null
    /**
     * Internal visibility lets other code in this module read and write the load state directly.
     */
    internal var mDataLoadState = DATA_LOAD_STATE_IDLE
    internal var mPreRenderState = PRE_RENDER_STATE_IDLE

    /**
     * The tag includes mPlayer's hashCode, so writing the first log line also forces the engine to
     * be created.
     */
    private val mLogger by lazy {
        HostLogger(mLogTag, "MediaPlayer-${this.hashCode()}, TTMediaPlayer-${mPlayer.hashCode()}")
    }
    /**
     * Lazy creation runs after construction has finished, so mPlayerListener, declared further
     * down, is already set when setListener runs, as long as nothing touches mPlayer during
     * construction.
     */
    private val mPlayer by lazy {
        TTMediaPlayer(
            mContext,
            false,
            null,
            SparseArray<Any>().apply {
                put(4, PlayStartTimeProvider(this@MediaPlayer))
            },
            mPlayerConfig,
            supportPreRender,
            mSuperResolutionConfig
        ).apply {
            // Picks up whatever effect mAudioEffect holds when the engine is created, so an effect
            // stored before first use is not lost.
            updateAudioEffectConfig(mAudioEffect?.config)
            setListener(mPlayerListener)
        }
    }
    /**
     * Fan-out listener: the host listener is set through setMediaPlayerListener, internal
     * listeners are added and removed separately, and destroy clears all of them.
     */
    internal val mMediaPlayerListener = MediaPlayerListener()
    private var mCandidatePlayModeType: PlayModeType? = null
    /**
     * destroy replaces any host interceptor with a fresh EmptyMediaPlayerInterceptor, so later
     * play, pause, effect and quality checks no longer go through the host's interceptor.
     */
    private var mMediaInterceptor: IMediaPlayerInterceptor = EmptyMediaPlayerInterceptor()
    private var mInternalMediaPlayerInterceptors = CompositeInternalMediaPlayerInterceptor()

    /**
     * mIsPrepared, mIsRenderStart and mIsSeeking are per-session flags that handlePlayEnd resets.
     */
    private var mIsPrepared = false
    private var mIsRenderStart = false
    private var mIsSeeking = false
    /**
     * Stored by seekToTime and handed to onSeekComplete; handlePlayEnd clears it, and seekTo does
     * not set it.
     */
    private var mSeekContext: SeekContext? = null

    /**
     * Last surface given through setSurface; onRealMediaResTypeChanged applies it again once the
     * media type is known, and clearSurface drops it when the playable changes.
     */
    private var mSurface: Surface? = null
    /**
     * Media type reported by the engine; setDataSource sets it to null and startFirstPlay fills it
     * in from the engine's video info.
     */
    internal var mMediaResType: MediaResType? = null
    /**
     * Null means not yet known; setIsAudioMode acts only when this is exactly true.
     */
    private var mIsDashSource: Boolean? = null
    private var mPauseReason: PauseReason? = null
    private var mStopReason: StopReason? = null
    private var mPlayReason: PlayReason? = null


    private var mPreRenderCacheSize: Int? = null
    internal var mCurrentPlayable: IPlayable? = null
    /**
     * handleLoadStateChanged compares against this value, so only real changes reach the listener.
     */
    private var mLoadState: LoadingState = LoadingState.LOAD_STATE_PLAYABLE
    /**
     * Pending start position used before render starts: written by seekTo and seekToTime, clamped
     * by updateBusinessPlayStartTime, returned by getPlaybackTime, and cleared on completion and
     * in handlePlayEnd.
     */
    internal var mPlayStartTime: Int? = null
    /**
     * Stored in the range 0 to 100 after the rounding in handleBufferUpdate.
     */
    private var mBufferPercent = 0
    /**
     * Changed only through handlePlaybackStateChanged, which also notifies the listener.
     */
    internal var mPlaybackState: PlaybackState = PlaybackState.PLAYBACK_STATE_STOPPED
    /**
     * Set by loadEngineSourceAndPlay; it decides whether a finished load starts playback or only
     * pre-renders, and resetPreRenderState clears it.
     */
    private var mHasTriggerPlay = false
    private var mAudioEffect: EffectConfigData? = null
    /**
     * Becomes true once startFirstPlay has given the engine its data source; innerPause calls the
     * engine's pause only after that, so a pause during loading only changes the reported state.
     */
    private var mPlayerInfoLoaded: Boolean = false


    /**
     * Looked up in the service center on each call; when it is missing, the loader gets a null
     * scheduler and the cache-clear callback in loadEngineSource never runs.
     */
    private fun getExecutor(): IPlayerThreadExecutor? {
        return getService(
            IPlayerThreadExecutor::class.java
        )
    }

    /**
     * Adapter from the engine's callbacks to this class's handlers; every forwarded callback runs
     * through the handlers below, which ignore events when there is no current playable.
     */
    private val mPlayerListener: IPlayer.IPlayerListener = object : IPlayer.IPlayerListener {
        override fun onBuffered(position: Long, percent: Int) {
            handleBufferUpdate(position, percent)
        }

        override fun onLoadStateChanged(state: Int) {
            handleLoadStateChanged(LoadingState.from(state))
        }

        override fun onPrepared() {
            handlePrepared()
        }

        // Buffering start and end and video size changes are not forwarded; loading progress
        // reaches listeners only through onLoadStateChanged.
        override fun onBufferingStart(type: Int, value: Int) {}

        override fun onBufferingEnd() {}

        override fun onVideoSizeChanged(width: Int, height: Int) {}

        override fun onCompletion() {
            handleCompletion()
        }

        override fun onError(errorCode: Int, extra: Int, obj: Any?) {
            handleEngineError(errorCode, extra, obj)
        }

        override fun onPlayPause() {
            handlePlayPause("onPlayPause")
        }

        override fun onPlayStop() {
            handlePlayStop("onPlayStop")
        }

        override fun onPlaying() {
            handlePlaying("onPlaying")
        }

        override fun onSeekEnd(success: Boolean) {
            notifySeekComplete(success)
        }

        override fun onSeekStart(position: Int, speed: Float) {
            notifySeekStart(position, speed)
        }

        override fun onRenderStart() {
            handleRenderStart()
        }

        // Forwards the current playable, which may be null here.
        override fun onUsingUrlInfos() {
            mMediaPlayerListener.onUsingUrlInfos(mCurrentPlayable)
        }

        override fun onVideoStreamBitrateChanged(resolution: IResolution?, bitrate: Int) {
            mLogger.i { "onVideoStreamBitrateChanged(), bitrate: $bitrate, mCurrentPlayable: $mCurrentPlayable" }
        }

        override fun onAudioEffectError(errorCode: Int) {
            mMediaPlayerListener.onAudioEffectError(
                mCurrentPlayable,
                mAudioEffect,
                errorCode,
                "process"
            )
        }
    }


    /**
     * True only when pre-render has started and the engine has reported prepared; together with
     * mIsRenderStart it decides whether positions and seeks go to the engine.
     */
    private fun isPreRenderPlayerPrepared(): Boolean {
        return getMIsPreRender() && mIsPrepared
    }

    // 处理缓冲更新
    private fun handleBufferUpdate(position: Long, bufferPercent: Int) {
        // Without a current playable the update is dropped entirely, and mBufferPercent keeps its
        // old value.
        val thisPlayable = mCurrentPlayable ?: return

        var percent = bufferPercent
        // Values of 97 and above are reported as full: 97 becomes 100 and the listener receives
        // 1.0, while 50 stays 50 and is sent as 0.5.
        if (percent >= 97) {
            percent = 100
        }
        mBufferPercent = percent

        mMediaPlayerListener.onBufferingUpdate(thisPlayable, position, percent.toFloat() / 100)
    }

    // 处理播放完成
    private fun handleCompletion() {
        val thisPlayable = mCurrentPlayable ?: return

        // Clearing the pending start time means a later getPlaybackTime before render does not
        // return the old seek position.
        mPlayStartTime = null
        thisPlayable.startPlaybackTime = null
        // Audio focus is released before the listener hears about completion.
        abandonFocus()
        mMediaPlayerListener.onCompletion(thisPlayable)
    }

    // 处理引擎错误
    private fun handleEngineError(errorCode: Int, extra: Int, obj: Any?) {
        mLogger.e { "handleEngineError(), errorCode: $errorCode, extra: $extra, obj: $obj" }
        // Engine error objects of that type are converted with toPlayError; anything else is
        // wrapped as a VideoStatusError with the raw error code, and both paths end in
        // handlePlayerError.
        if (obj is com.ss.ttvideoengine.utils.Error) {
            handlePlayerError(obj.toPlayError())
        } else {
            handlePlayerError(VideoStatusError(errorCode, "播放异常"))
        }
    }

    // 播放数据加载开始回调
    internal fun handleLoadDataStart(playableCandidate: IPlayable) {
        // A load that starts during pre-render, before play was requested, changes no reported
        // state.
        if (mHasTriggerPlay) {
            handlePlayerStart(playableCandidate)
        }
    }

    // 播放数据加载成功回调
    internal fun handleLoadDataSuccess(
        playableCandidate: IPlayable,
        source: IEngineDataSource,
    ) {
        // With play requested, the loaded source goes straight to startFirstPlay. Otherwise, while
        // pre-render is active, the source is flagged "pre_render", set on the engine and
        // prepared, and the state moves to PREPARE, so handlePrepared can finish pre-render and
        // startFirstPlay will not set the source again. When neither holds, the source is not used
        // here.
        if (mHasTriggerPlay) {
            startFirstPlay(playableCandidate, source)
        } else {
            if (getMIsPreRender()) {
                // The engine map is written to by key below, so supplierDataSourceForEngine must
                // return a mutable map.
                val dataSourceMap = source.supplierDataSourceForEngine()
                if (getMIsPreRender()) {
                    dataSourceMap["pre_render"] = true
                }
                mPlayer.setDataSource(dataSourceMap)
                onEngineDataSourceSet(playableCandidate, dataSourceMap)
                mPlayer.prepare()
                mPreRenderState = PRE_RENDER_STATE_PREPARE
            }
        }

    }

    private fun handleLoadStateChanged(loadState: LoadingState) {
        mLogger.i { "handleLoadStateChanged(), loadState: $loadState, mLoadState: $mLoadState" }


        // Without a playable the new state is not even stored, so mLoadState keeps its previous
        // value.
        val thisPlayable = mCurrentPlayable ?: return

        // Dedup: repeating the current state produces no callback.
        if (loadState == mLoadState) {
            return
        }

        mLoadState = loadState
        mMediaPlayerListener.onLoadStateChanged(thisPlayable, loadState)
    }

    // 处理播放结束
    private fun handlePlayEnd() {
        // Resets everything tied to one playback session. Because resetPreRenderState returns
        // mDataLoadState to IDLE, the next play goes through loadEngineSource again instead of
        // reusing the earlier load.
        mIsRenderStart = false
        mIsPrepared = false
        mPlayStartTime = null
        mCurrentPlayable?.startPlaybackTime = null
        mPlayerInfoLoaded = false

        mIsSeeking = false
        mSeekContext = null

        resetPreRenderState()

        mPlayer.handlePlayEnd()
        // Called from both handlePlayStop and handlePlayerError, so every stop or error path
        // releases audio focus.
        abandonFocus()
    }

    private fun handlePlayPause(from: String) {

        mLogger.i { "handlePlayPause(), playable: $mCurrentPlayable, from: $from" }

        mCurrentPlayable ?: return

        handlePlaybackStateChanged(PlaybackState.PLAYBACK_STATE_PAUSED)
    }

    private fun handlePlayStop(from: String) {

        mLogger.i { "handlePlayStop(), playable: $mCurrentPlayable, from: $from" }

        val thisPlayable = mCurrentPlayable ?: return

        // Order matters: listeners see STOPPED, then onAfterPlayStop, and only after that are the
        // session flags reset. stop relies on the state being STOPPED afterwards.
        handlePlaybackStateChanged(PlaybackState.PLAYBACK_STATE_STOPPED)
        mMediaPlayerListener.onAfterPlayStop(thisPlayable)
        handlePlayEnd()
    }

    private fun handlePlaybackStateChanged(playbackState: PlaybackState) {
        mLogger.i { "handlePlaybackStateChanged(), playbackState: $playbackState, mPlaybackState: $mPlaybackState" }

        val thisPlayable = mCurrentPlayable
        // Dedup also affects setDataSource: after stop has already reported STOPPED for the old
        // item, the new item gets no STOPPED callback because the stored state is unchanged.
        if (playbackState == mPlaybackState || thisPlayable == null) {
            return
        }
        mPlaybackState = playbackState
        mMediaPlayerListener.onPlaybackStateChanged(thisPlayable, playbackState)
    }

    /**
     * The candidate is used only for logging; both callbacks go to mCurrentPlayable and are
     * deduplicated.
     */
    private fun handlePlayerStart(playableCandidate: IPlayable) {
        mLogger.i { "handlePlayerStart(), playable: $playableCandidate" }
        handlePlaybackStateChanged(PlaybackState.PLAYBACK_STATE_START)
        handleLoadStateChanged(LoadingState.LOAD_STATE_PLAY_START)
    }

    private fun handlePlaying(from: String) {
        mLogger.i { "handlePlaying(), playable: $mCurrentPlayable, from: $from" }
        // Avoids a second PLAYING report when both the engine callback and resumePlay or
        // loadEngineSourceAndPlay signal playing.
        if (mPlaybackState == PlaybackState.PLAYBACK_STATE_PLAYING) {
            return
        }
        mCurrentPlayable ?: return
        handlePlaybackStateChanged(PlaybackState.PLAYBACK_STATE_PLAYING)
    }

    private fun handlePrepared() {
        val playable = mCurrentPlayable ?: return

        // onPrepared is sent on every prepare; onPreRenderEnd is sent only when a pre-render
        // reached PREPARE, and that state moves on to PREPARED.
        mIsPrepared = true
        mMediaPlayerListener.onPrepared(playable)
        if (mPreRenderState == PRE_RENDER_STATE_PREPARE) {
            mPreRenderState = PRE_RENDER_STATE_PREPARED
            mMediaPlayerListener.onPreRenderEnd(playable)
        }

        mLogger.i { "onPrepared is_pre_render=${getMIsPreRender()}" }
    }

    private fun handleRenderStart() {
        mLogger.i { "handleRenderStart(), mCurrentPlayable: $mCurrentPlayable" }
        val playable = mCurrentPlayable ?: return
        // Render start is reported once per session; handlePlayEnd clears the flag. After this,
        // getPlaybackTime and seeks use the engine instead of mPlayStartTime.
        if (mIsRenderStart) {
            return
        }
        mIsRenderStart = true
        playable.startPlaybackTime = null
        mMediaPlayerListener.onRenderStart(playable)
        handleLoadStateChanged(LoadingState.LOAD_STATE_RENDER_START)
    }

    private fun innerPause() {
        mLogger.i { "innerPause()" }

        // In START (play requested but not yet playing) this reports PAUSED and moves loading back
        // to PLAYABLE. From any other state nothing is reported here; PAUSED then arrives only
        // through the engine's onPlayPause callback.
        if (mPlaybackState == PlaybackState.PLAYBACK_STATE_START) {
            handlePlayPause("innerPause")
            handleLoadStateChanged(LoadingState.LOAD_STATE_PLAYABLE)
        }

        // The engine's pause is called only after startFirstPlay has set its data source.
        if (mPlayerInfoLoaded) {
            mPlayer.pause()
        }
    }

    // 接受上层设置视图容器。
    private fun internalSetSurface(surface: Surface?, from: IPlayable) {

        // Surfaces meant for another queue item are ignored; the comparison is by queueItemId and
        // also works when there is no current playable.
        val isCurrentPlayable = from.queueItemId == mCurrentPlayable?.queueItemId
        if (!isCurrentPlayable) return

        // Internal interceptors can veto using the current media type; they run before the null
        // check, so they also see null surfaces.
        val intercept =
            mInternalMediaPlayerInterceptors.onInterceptSurface(from, mMediaResType, surface)
        if (intercept.isIntercepted) {
            mLogger.i { "internalSetSurface() intercepted, surface: $surface, playable: $from" }
            return
        }

        mLogger.i {
            "internalSetSurface(), surface: $surface, isCurrentPlayable: $isCurrentPlayable, " +
                "mCurrentPlayable: $mCurrentPlayable, playable: $from"
        }

        // A null surface never reaches the engine through this path; clearSurface is what detaches
        // one.
        if (surface == null) {
            return
        }

        mPlayer.setSurface(surface)
    }

    private fun clearSurfaceOnDataSourceChange(newPlayable: IPlayable?) {
        val oldPlayable = mCurrentPlayable
        // Compared with equals; the surface is dropped only when setDataSource switches to a
        // different playable, and kept when the same playable is set again.
        val changeDataSourceWithoutStop = newPlayable != oldPlayable

        if (changeDataSourceWithoutStop) {
            mLogger.i { "clearSurfaceOnDataSourceChange()" }
            clearSurface()
        }
    }

    private fun clearSurface() {
        // Both the engine's surface and the cached one are cleared, so onRealMediaResTypeChanged
        // cannot re-apply a surface that belonged to the old item.
        mPlayer.setSurface(null)
        mSurface = null
    }

    private fun resetPreRenderState() {
        // Clearing mHasTriggerPlay and the data-load state means the next play has to load the
        // source again.
        mHasTriggerPlay = false
        mDataLoadState = DATA_LOAD_STATE_IDLE
        mPreRenderState = PRE_RENDER_STATE_IDLE
    }

    private fun onEngineDataSourceSet(playable: IPlayable, dataSourceMap: Map<String, Any?>?) {

        // "target_quality" in the engine map is used only when it holds a Quality; otherwise
        // volume and effect are chosen with a null quality.
        val userSetMap = dataSourceMap?.get("target_quality")
        val userSetQuality = if (userSetMap is Quality) userSetMap else null

        val volumeInfo = playable.getVolumeInfo(userSetQuality)



        mLogger.i { "onEngineDataSourceSet(), volumeInfo: $volumeInfo" }


        volumeInfo.let {
            // Volume balance is on with the playable's loudness values when enableVolumeBalance is
            // true, and otherwise off with fixed values.
            if (it.enableVolumeBalance()) {
                mPlayer.setVolumeBalance(
                    true,
                    it.loudness,
                    it.volPeak,
                    it.targetLoudness
                )
            } else {
                mPlayer.setVolumeBalance(
                    false,
                    0f,
                    0f,
                    -10f
                )
            }
        }

        playable.playSessionSate.volumeInfo = volumeInfo

        // The effect is chosen for mCurrentPlayable, not for the playable parameter, and is
        // applied through setAudioEffect, so the media interceptor can refuse it and an equal
        // effect produces no change callback.
        val audioEffect =
            PlayerAudioEffectManager.getPlayerAudioEffect(
                mCurrentPlayable,
                userSetQuality
            )

        setAudioEffect(audioEffect)

        mLogger.i { "onEngineDataSourceSet() done, playable: $playable, volumeInfo: $volumeInfo" }
    }

    private fun onRealMediaResTypeChanged(mediaResType: MediaResType?, isDash: Boolean) {
        mMediaResType = mediaResType
        mIsDashSource = isDash
        mMediaPlayerListener.onMediaResTypeChanged(mediaResType)
        // Re-applies the cached surface now that the media type is known, because internal surface
        // interceptors decide based on mMediaResType.
        mCurrentPlayable?.let {
            internalSetSurface(mSurface, it)
        }
    }

    private fun interruptPlay() {
        abandonFocus()
        // handlePlayStop reports STOPPED and resets the session for the current playable.
        handlePlayStop("interruptPlay")
    }

    private fun notifyPlayIntercepted(result: InterceptResult) {
        mLogger.i { "notifyPlayIntercepted(), mCurrentPlayable: $mCurrentPlayable" }
        val thisPlayable = mCurrentPlayable ?: return
        mMediaPlayerListener.onPlayIntercepted(thisPlayable, result)
    }

    private fun notifySeekComplete(success: Boolean) {
        val thisPlayable = mCurrentPlayable ?: return
        // The listener runs while mIsSeeking is still true and receives the stored SeekContext;
        // the flag is cleared afterwards.
        mMediaPlayerListener.onSeekComplete(thisPlayable, success, mSeekContext)
        mIsSeeking = false
    }

    private fun notifySeekStart(position: Int, speed: Float) {
        val thisPlayable = mCurrentPlayable ?: return
        // The listener runs before mIsSeeking is set, so isSeeking is still false inside
        // onSeekStart.
        mMediaPlayerListener.onSeekStart(thisPlayable, position, speed)
        mIsSeeking = true
    }

    private fun notifyWillPause(it: PauseReason) {
        val thisPlayable = mCurrentPlayable ?: return
        mMediaPlayerListener.onWillPause(thisPlayable, it)
    }

    private fun notifyWillPlay(playReason: PlayReason) {
        mLogger.i { "notifyWillPlay(), mCurrentPlayable: $mCurrentPlayable, playReason: $playReason" }

        val thisPlayable = mCurrentPlayable ?: return

        mMediaPlayerListener.onWillPlay(thisPlayable, playReason)
    }

    private fun notifyWillStop(reason: StopReason) {
        val thisPlayable = mCurrentPlayable ?: return

        mMediaPlayerListener.onWillStop(thisPlayable, reason)
    }


    /**
     * Any started load skips this, so there is one load per session until resetPreRenderState. The
     * DataLoadContext carries the pre-render flag, the last play reason and the candidate play
     * mode, with DEFAULT when none was given.
     */
    private fun loadEngineSource(
        playable: IPlayable,
        isPreRender: Boolean,
    ) {

        if (getMStartLoadSource()) {
            mLogger.i { "skipLoadEngineSource reason=already_start, pre_render=${getMIsPreRender()}" }
            return
        }

        mLogger.i { "startLoadEngineSource pre_render=${getMIsPreRender()}" }

        mDataLoader?.load(
            playable,
            getExecutor()?.getScheduler(),
            MediaPlayerLoadEngineSourceCallback(playable, this@MediaPlayer),
            DataLoadContext(isPreRender, mPlayReason, true, mCandidatePlayModeType ?: PlayModeType.DEFAULT ),
            { mPlayer.getDataLoaderCacheInfo(it) },
            { queueItemId ->
                getExecutor()?.runInPlayerThread {
                    // Checked on the player thread, so a clear request for an item that is no
                    // longer current does not wipe the cache of the item now loaded.
                    if (mCurrentPlayable?.queueItemId == queueItemId) {
                        mPlayer.clearCache()
                    }
                }
            }
        )

    }

    /**
     * Records that play was requested, then branches on load progress: in START it reports PLAYING
     * while loading continues, and in SUCCESS it starts playback from the loaded state. Any other
     * state, including IDLE, goes to loadEngineSource, and a later successful load reaches
     * startFirstPlay through handleLoadDataSuccess because mHasTriggerPlay is now true.
     */
    private fun loadEngineSourceAndPlay() {
        mLogger.i { "loadEngineSourceAndPlay(), mCurrentPlayable: $mCurrentPlayable, mDataLoadState: $mDataLoadState" }
        val playable = mCurrentPlayable ?: return
        mHasTriggerPlay = true
        when (mDataLoadState) {
            DATA_LOAD_STATE_START -> {
                handlePlaying("DATA_LOAD_STATE_START")
            }

            DATA_LOAD_STATE_SUCCESS -> {
                // After a pre-render, START and PLAY_START are reported, and onPrepared is sent
                // again if the engine was already prepared, so listeners see prepare in the play
                // flow.
                if (getMIsPreRender()) {
                    handlePlayerStart(playable)
                    if (mIsPrepared) {
                        mCurrentPlayable?.let {
                            mMediaPlayerListener.onPrepared(it)
                        }
                    }
                } else {
                    handlePlaying("DATA_LOAD_STATE_SUCCESS")
                }
                startFirstPlay(playable)
            }

            else -> {
                loadEngineSource(playable, false)
            }
        }
    }

    /**
     * Resumes the engine, then reports PLAYING unless the state already counts as playing.
     */
    private fun resumePlay() {
        mPlayer.play()
        if (!isPlaying()) {
            handlePlaying("resumePlay")
        }
    }

    private fun startFirstPlay(
        playable: IPlayable,
        source: IEngineDataSource? = null,
    ) {
        // The interceptor is checked again just before the first play, since loading may finish
        // after conditions changed; a veto stops the session and notifies onPlayIntercepted.
        val result = shouldInterceptPlayAndPause(
            willPlayOrPause = true,
            playable = getPlayable(),
            isPlay = true,
            InterceptContext(playReason = mPlayReason)
        )
        if (result.isIntercepted) {
            interruptPlay()
            notifyPlayIntercepted(result)
            return
        }

        // Clamps the pending start position for the media type of the loaded source.
        updateBusinessPlayStartTime(source?.getMediaResType())

        if (mPreRenderState < PRE_RENDER_STATE_PREPARE) {

            val dataSourceMap = source?.supplierDataSourceForEngine()

            mPlayer.setDataSource(dataSourceMap)
            onEngineDataSourceSet(playable, dataSourceMap)
        }

        // From here on innerPause calls the engine's pause; the video info updates the media type
        // and re-applies the surface.
        mPlayerInfoLoaded = true
        mPlayer.getVideoInfo().let { onRealMediaResTypeChanged(it.mediaResType, it.isDash) }

        // If a pause came in during loading and the state is no longer playing, the source stays
        // set but the engine is not started, and loading returns to PLAYABLE.
        if (!isPlaying()) {
            handleLoadStateChanged(LoadingState.LOAD_STATE_PLAYABLE)
            return
        }

        mPlayer.play()

        // PREPARED moves to PLAYED once, and the listener is told the pre-rendered item started.
        if (mPreRenderState == PRE_RENDER_STATE_PREPARED) {
            mPreRenderState = PRE_RENDER_STATE_PLAYED
            mCurrentPlayable?.let { playable ->
                mMediaPlayerListener.onPreRenderPlayed(playable)
            }
        }

        mLogger.d { "startPlay() playable=$mCurrentPlayable, mediaResType=${mCandidatePlayModeType}" }
    }

    // 将暂存的起播时间限制到当前资源的有效区间内
    private fun updateBusinessPlayStartTime(mediaResType: MediaResType?) {
        // Example with a preview clip running from 30000 to 90000: a pending 100000 is clamped to
        // 90000 and stored as 60000, relative to the clip start.
        val startTime = mPlayStartTime ?: return
        mPlayStartTime = getValidSeekTime(mediaResType, startTime.toLong()).toInt()
    }

    private fun getMIsPreRender(): Boolean {
        return mPreRenderState != PRE_RENDER_STATE_IDLE
    }

    private fun getMStartLoadSource(): Boolean {
        return mDataLoadState != DATA_LOAD_STATE_IDLE
    }

    private fun updateAudioProcessor() {
        // The engine's audio processor is enabled exactly when some effect is set, and disabled
        // when it is null.
        val enable = mAudioEffect != null
        mPlayer.enableAudioProcessor(enable)
    }

    override fun addInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        mInternalMediaPlayerInterceptors.addInterceptor(interceptor)
    }

    override fun addInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
        mMediaPlayerListener.addInternalListener(listener)
    }

    override fun isPrepared(): Boolean {
        return mIsPrepared
    }

    override fun isRenderStart(): Boolean {
        return mIsRenderStart
    }

    /**
     * Asks the interceptor in query mode (willPlayOrPause false) about the toggle that would
     * happen next: play when not playing, pause otherwise. With no playable the answer is always
     * true.
     */
    override fun canPlayAndPause(): Boolean {
        val result = shouldInterceptPlayAndPause(
            willPlayOrPause = false,
            playable = getPlayable(),
            isPlay = !isPlaying(),
            InterceptContext(null, null)
        )
        return !result.isIntercepted
    }

    override fun getPlayable(): IPlayable? {
        return mCurrentPlayable
    }

    override fun canSeek(): Boolean {
        // Both the interceptor and the playable must allow it; with no playable the result is
        // false.
        if (!canPlayAndPause()) return false
        return mCurrentPlayable?.canSeek() ?: false
    }

    override fun configResolution(resolution: IResolution?) {
        mPlayer.configResolution(resolution)
    }

    override fun destroy(reason: DestroyReason) {
        mLogger.i { "destroy(), reason: $reason" }

        // Stopping first lets listeners receive the stop callbacks before onDestroyed; listeners
        // are cleared only after onDestroyed has been delivered.
        if (mPlaybackState != PlaybackState.PLAYBACK_STATE_STOPPED) {
            handlePlayStop("destroy")
        }
        mPlayer.release()
        abandonFocus()
        mMediaPlayerListener.onDestroyed()
        mMediaPlayerListener.clear()
        mMediaInterceptor = EmptyMediaPlayerInterceptor()
    }

    override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
        return mPlayer.getVideoInfo()
    }

    override fun getAudioEffect(): EffectConfigData? {
        return mAudioEffect
    }

    override fun getBufferPercent(): Float {
        // Buffer progress counts only after prepare; before that it is 0.
        val bufferPercent = if (mIsPrepared) mBufferPercent / 100f else 0f

        // For preview-only sources the buffered clip share is mapped onto the whole item: start
        // 30000, preview length 60000 and 50% buffered give 30000 + 30000 = 60000, and with a
        // duration of 120000 the result is 0.5.
        if (isPreviewResOnly()) {
            val previewStartTime = mCurrentPlayable?.previewStartTime ?: 0
            val previewDuration = mCurrentPlayable?.previewDuration ?: 0
            val totalBufferTime = previewStartTime + bufferPercent * previewDuration
            val videoTotalTime = getDuration()

            if (videoTotalTime > 0) {
                return totalBufferTime / videoTotalTime
            } else {
                return 0f
            }
        }

        return bufferPercent
    }

    override fun getCandidatePlayeModeType(): PlayModeType? {
        return mCandidatePlayModeType
    }

    override fun getCollaboratePlayerController(): IPlayerController? {
        return null
    }

    override fun getCurrentResolution(): IResolution? {
        return mPlayer.getCurrentResolution()
    }

    override fun getDuration(): Int {
        val playable = mCurrentPlayable

        // Preview-only sources report the playable's playDuration; otherwise the engine duration
        // is used once prepared or rendering, with playDuration before that.
        if (isPreviewResOnly()) {
            return playable?.playDuration ?: 0
        }

        return if (mIsPrepared || mIsRenderStart) mPlayer.getDuration().toInt() else (mCurrentPlayable?.playDuration
                ?: 0)
    }

    override fun getLoadState(): LoadingState {
        return mLoadState
    }

    override fun getMaxVolume(): Float {
        return mPlayer.getMaxVolume()
    }

    override fun getPauseReason(): PauseReason? {
        return mPauseReason
    }

    override fun getPlayReason(): PlayReason? {
        return mPlayReason
    }

    override fun getPlaySizeByte(): Long? {
        return mPlayer.getPlaySizeByte()
    }

    override fun getPlaybackProgress(): Float {
        val currentPosition = getPlaybackTime()
        val duration = getDuration()
        // A zero duration gives 0 instead of dividing; for example 30000 of 120000 gives 0.25.
        return if (duration == 0) 0f else currentPosition / duration.toFloat()

    }

    override fun getPlaybackSpeed(): Float {
        return mPlayer.getPlaySpeed()
    }

    override fun getPlaybackState(): PlaybackState? {
        return mPlaybackState
    }

    override fun getPlaybackTime(): Int {
        // Before render, and without a prepared pre-render, this returns the pending start
        // position or 0.
        var time = if (mIsRenderStart || isPreRenderPlayerPrepared()) {
            mPlayer.getPlaybackTime()
        } else {
            mPlayStartTime ?: 0
        }

        // Preview-only positions are shifted by the preview start to give full-item time: an
        // engine position of 10000 with a start of 30000 returns 40000.
        if (isPreviewResOnly()) {
            time += mCurrentPlayable?.previewStartTime ?: 0
        }
        return time
    }

    override fun getPlayingUrl(): String? {
        return mPlayer.getPlayingUrl()
    }

    override fun getRealMediaResType(): MediaResType? {
        return mMediaResType
    }

    override fun getSeekContext(): SeekContext? {
        return mSeekContext
    }

    override fun getStopReason(): StopReason? {
        return mStopReason
    }

    override fun getSupportedResolutions(): Array<IResolution>? {
        return mPlayer.getSupportedResolutions()
    }

    override fun getVideoMediaMeta(): VideoMediaMeta? {
        return mPlayer.getVideoMediaMeta()
    }

    override fun getVolume(): Float {
        return mPlayer.getVolume()
    }

    override fun handleFakeCompletion(stopReason: StopReason) {
        // Handled exactly like a real completion; the stop reason is not used.
        handleCompletion()
    }

    override fun handlePlayerError(error: Throwable) {
        mLogger.e(error) { "handleError(), mCurrentPlayable: $mCurrentPlayable" }
        val playable = mCurrentPlayable ?: return
        // Captured before handlePlayEnd clears mIsRenderStart, so the failure context still says
        // whether rendering had begun.
        val context = PlayFailedContext(mIsRenderStart)

        // Order: ERROR, onPlayWillFailed, LOAD_STATE_ERROR, session reset, then stop. Because the
        // state is ERROR rather than STOPPED, stop goes through the full stop flow, so the state
        // is already STOPPED when onPlayFailed runs.
        handlePlaybackStateChanged(PlaybackState.PLAYBACK_STATE_ERROR)
        mMediaPlayerListener.onPlayWillFailed(playable, error)
        handleLoadStateChanged(LoadingState.LOAD_STATE_ERROR)
        handlePlayEnd()
        stop(reason = StopReason.HandleTTVideoEngineError)
        mMediaPlayerListener.onPlayFailed(playable, error, context)
    }

    override fun isError(): Boolean {
        return mPlaybackState == PlaybackState.PLAYBACK_STATE_ERROR
    }

    override fun isLoading(): Boolean {

        return mLoadState.isLoading()

    }

    override fun isMute(): Boolean {
        return mPlayer.isMute()
    }

    override fun isPaused(): Boolean {
        return mPlaybackState == PlaybackState.PLAYBACK_STATE_PAUSED
    }

    override fun isPlaying(): Boolean {
        return mPlaybackState.isPlayingState()
    }

    override fun isSeeking(): Boolean {
        return mIsSeeking
    }

    override fun isStopped(): Boolean {
        return mPlaybackState == PlaybackState.PLAYBACK_STATE_STOPPED
    }

    override fun notifyCollaboratePlayerControllerCreated(controller: IPlayerController?) {
        mMediaPlayerListener.onCollaboratePlayerControllerCreated(controller)
    }

    override fun notifyCollaboratePlayerControllerDestroyed(controller: IPlayerController?) {
        mMediaPlayerListener.onCollaboratePlayerControllerDestroyed(controller)
    }

    override fun notifyQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext,

        ) {
        mMediaPlayerListener.onQueueItemStatusChange(queueItemIdList, context)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)

        // Pipelines are passed in order, local source first, then the video-model loader, which
        // receives the registration bid.
        val playerDataPipelines =
            listOf<IDataPipeline>(LocalSourceLoader(), VideoModelSourceLoaderWithEntitlement(bid))

        mDataLoader = DataLoader(playerDataPipelines)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Unregistering destroys the player with a fixed reason.
        destroy(DestroyReason("media_player_unregister"))
    }


    override fun pause(reason: PauseReason): Boolean {
        mLogger.i { "pause(), reason: $reason, mCurrentPlayable: $mCurrentPlayable" }

        // Paused, error and stopped states return true with no side effects, and the reason is not
        // recorded.
        if (isPaused()) {
            return true
        }

        val isErrorOrStopped = mPlaybackState == PlaybackState.PLAYBACK_STATE_ERROR ||
                mPlaybackState == PlaybackState.PLAYBACK_STATE_STOPPED

        if (isErrorOrStopped) {
            return true
        }


        // The reason is recorded and onWillPause sent before the interceptor runs, so a vetoed
        // pause still leaves both behind and returns false.
        mPauseReason = reason

        notifyWillPause(reason)

        val intercept = shouldInterceptPlayAndPause(true, getPlayable(), false, InterceptContext(pauseReason = reason))
        if (intercept.isIntercepted) {
            mLogger.i { "pause() intercepted" }
            return false
        }
        innerPause()

        val isRelease = reason.needAbandonFocus

        // Focus is abandoned when the reason asks for it, unless the controller is a
        // DefaultAudioFocusController whose abandonAudioFocusWhenPause is false; when no
        // controller is registered, abandonFocus does nothing.
        if (isRelease && (getService(IAudioFocusController::class.java) as? DefaultAudioFocusController)?.abandonAudioFocusWhenPause != false) {
            abandonFocus()
        }

        return true
    }

    override fun play(reason: PlayReason): Boolean {

        mLogger.i { "play(), mCurrentPlayable: $mCurrentPlayable, playReason: $reason" }

        // Stored even when already playing, so getPlayReason and the next load context reflect the
        // latest request.
        mPlayReason = reason

        if (isPlaying()) {
            mLogger.i { "play() skipped, already playing" }
            return true
        }

        notifyWillPlay(reason)

        val intercept = shouldInterceptPlayAndPause(
            willPlayOrPause = true,
            playable = getPlayable(),
            isPlay = true,
            InterceptContext(
                playReason = reason
            )
        )
        if (intercept.isIntercepted) {
            mLogger.i { "play() intercepted" }
            notifyPlayIntercepted(intercept)
            return false
        }


        // Null means no focus controller is registered; only an explicit false blocks playback.
        val play = requestAudioFocus(reason)

        if (play == false) {
            mLogger.i { "play() skipped, audio focus not granted" }
            return false
        }

        // A paused engine is resumed directly, skipping the load path.
        if (mPlayer.isPaused()) {
            mLogger.i { "play() resume paused player" }
            resumePlay()
            return true
        }

        loadEngineSourceAndPlay()


        return true
    }

    /**
     * Pre-render is started through prepare; this override does nothing.
     */
    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
    }

    override fun prepare(trigger: PreRenderTrigger) {
        val playable = mCurrentPlayable ?: return
        // LOAD is set before loading, so the DataLoadContext and a later handleLoadDataSuccess see
        // pre-render as active. onPreRenderStart is sent even when loadEngineSource then skips
        // because a load has already started.
        mPreRenderState = PRE_RENDER_STATE_LOAD
        mMediaPlayerListener.onPreRenderStart(playable, trigger)
        loadEngineSource(playable, true)
    }

    override fun removeInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        mInternalMediaPlayerInterceptors.removeInterceptor(interceptor)
    }

    override fun removeInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
        mMediaPlayerListener.removeInternalListener(listener)
    }

    override fun seekTo(progress: Float, context: SeekContext?) {
        mLogger.i { "seekTo(), progress: $progress" }

        // Before render, the seek only stores a pending start position: progress 0.25 of a
        // playDuration of 120000 stores 30000 and reports success at once.
        if (mIsRenderStart || isPreRenderPlayerPrepared()) {
            mPlayer.seekTo(progress)
        } else {
            val playable = mCurrentPlayable
            if (playable == null) {
                notifySeekComplete(false)
            } else {
                mPlayStartTime = (playable.playDuration * progress).toInt()
                notifySeekComplete(true)
            }
        }
    }

    // 如果播放临时版本时间多次seek, 需要取有效区间内的时间
    private fun getValidSeekTime(mediaResType: MediaResType?, seekTime: Long): Long {
        // Non-preview times pass through unchanged. With a preview running from 30000 to 90000, a
        // seek to 100000 becomes 90000 and 10000 becomes 30000, and the start is then subtracted,
        // giving 60000 and 0. Once prepared, the result is also capped at getDuration.
        if (mediaResType != MediaResType.PREVIEW) {
            return seekTime
        }
        val previewStartTime = mCurrentPlayable?.previewStartTime?.toLong() ?: 0L
        val previewEndTime = mCurrentPlayable?.previewEndTime?.toLong() ?: 0L
        val realSeekTime: Long
        realSeekTime = if (seekTime > previewEndTime) {
            previewEndTime
        } else if (seekTime < previewStartTime) {
            previewStartTime
        } else {
            seekTime
        }

        val previewSeekTime = realSeekTime - previewStartTime

        return if (!isPrepared()) {
            previewSeekTime
        } else {
            previewSeekTime.coerceAtMost(getDuration().toLong())
        }
    }

    private fun isPreviewResOnly(): Boolean {
        // Decided from the engine's video info, not from the playable.
        return getAVInfo(PlayerSubType.MAIN)?.mediaResType == MediaResType.PREVIEW
    }

    // 倍速播放时 seek 到末尾需前移 200ms
    private fun getPreviewResRealSeekTime(seekTime: Long): Long {
        if (!isPreviewResOnly()) return seekTime
        if (getPlaybackSpeed() <= 1) return seekTime
        if (!isPrepared()) return seekTime
        // Applies only to preview-only, prepared playback faster than 1x: with a duration of 60000
        // at 1.5x, a seek to 60000 becomes 59800.
        if (seekTime >= getDuration()) return seekTime - 200
        return seekTime
    }


    override fun seekToTime(time: Long, seekContext: SeekContext?) {

        val canSeek = canSeek()
        mLogger.i { "seekToTime(), time: $time, seekContext: $seekContext, canSeek: $canSeek" }
        // Does nothing when canSeek is false; no seek callback is sent in that case.
        if (!canSeek) return
        var seekTime = time

        if (isPreviewResOnly()) {
            // Preview-only times are first turned into clip-relative time, then nudged back if
            // they land at the end during fast playback.
            seekTime = getPreviewResRealSeekTime(getValidSeekTime(MediaResType.PREVIEW, seekTime))
        }
        // Stored before seeking so onSeekComplete receives this context.
        mSeekContext = seekContext
        if (mIsRenderStart || isPreRenderPlayerPrepared()) {
            mPlayer.seekToTime(seekTime.toInt())
        } else {
            // Before render, the time becomes the pending start position and success is reported
            // at once.
            mPlayStartTime = seekTime.toInt()
            notifySeekComplete(true)
        }
    }

    override fun setAudioEffect(data: EffectConfigData?): Result {
        val effectResult =
            mMediaInterceptor.onInterceptSetAudioEffect(mCurrentPlayable, data)

        // A refusal returns the interceptor's error code and changes nothing.
        if (effectResult.isIntercepted) {
            return Result(false, effectResult.errorCode)
        }

        // An equal effect succeeds without touching the engine or notifying listeners.
        if (mAudioEffect == data) {
            return Result(true, null)
        }

        mLogger.i { "setAudioEffect(), new: $data, old: $mAudioEffect" }

        val old = mAudioEffect
        mAudioEffect = data
        updateAudioProcessor()

        mPlayer.updateAudioEffectConfig(mAudioEffect?.config)

        mMediaPlayerListener.onAudioEffectChange(
            mCurrentPlayable,
            old,
            mAudioEffect
        )

        return Result(true, null)
    }

    override fun setDataSource(
        playable: IPlayable?,
        dataConfig: MediaPlayerDataConfig,
    ) {

        mLogger.i { "setDataSource(), playable: $playable, mCurrentPlayable: $mCurrentPlayable, dataConfig: $dataConfig" }

        // Stops while mCurrentPlayable is still the old item, so the stop callbacks go to the item
        // being replaced.
        stop(StopReason.DataSourceChange)

        clearSurfaceOnDataSourceChange(playable)

        // The new item's session state is reset before it becomes current; a null playable leaves
        // the player with no current item.
        playable?.resetPlaySessionState()

        mCurrentPlayable = playable
        mCandidatePlayModeType = dataConfig.playModeType
        mMediaResType = null
        mIsDashSource = null
        mBufferPercent = 0
        mPreRenderCacheSize = null
        // Clears load and pre-render progress, so nothing loaded for the previous item is reused.
        resetPreRenderState()

        handlePlaybackStateChanged(PlaybackState.PLAYBACK_STATE_STOPPED)
        handleLoadStateChanged(LoadingState.LOAD_STATE_PLAYABLE)

        mMediaPlayerListener.onPlayableChanged(mCurrentPlayable)

        // Applies the configured speed to the engine; onPlaybackSpeedChanged fires only if it
        // differs from the engine's current speed.
        setPlaybackSpeed(dataConfig.playSpeed.toPlaybackSpeedData(ChangePlaybackSpeedType("set_data_source")))
    }

    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        mPlayer.setDisplay(surfaceHolder)
    }

    override fun setIsAudioMode(isAudioMode: Boolean) {
        // Ignored until the engine has reported a DASH source, and for non-DASH sources.
        if (mIsDashSource != true) {
            return
        }
        mPlayer.setRadioMode(isAudioMode)
    }

    override fun setLayoutScaleType(scaleType: Int) {
        mPlayer.setLayoutScaleType(scaleType)
    }

    override fun setLooping(loop: Boolean) {
        mPlayer.setLooping(loop)
    }

    override fun setMediaInterceptor(interceptor: IMediaPlayerInterceptor) {
        mMediaInterceptor = interceptor
    }

    override fun setMediaPlayerListener(listener: IMediaPlayerListener) {
        mMediaPlayerListener.mPlayerListener = listener
    }

    override fun setMute(mute: Boolean) {
        mPlayer.setMute(mute)
    }

    override fun setPlaybackSpeed(playbackSpeedData: PlaybackSpeedData) {
        mLogger.i { "setPlaybackSpeed(), data: $playbackSpeedData" }
        val newSpeed = playbackSpeedData.speed
        val speed = mPlayer.getPlaySpeed()
        // The engine always receives the speed; listeners are notified only when it actually
        // changed.
        mPlayer.setPlaySpeed(newSpeed)
        if (newSpeed != speed) {
            mMediaPlayerListener.onPlaybackSpeedChanged(
                mCurrentPlayable,
                playbackSpeedData
            )
        }
    }

    override fun setSurface(playable: IPlayable, surface: Surface?) {
        // Identical surfaces are ignored. Otherwise the surface is cached even if
        // internalSetSurface drops it, so onRealMediaResTypeChanged can apply it later for the
        // current item.
        if (mSurface == surface) {
            return
        }
        mSurface = surface
        internalSetSurface(mSurface, playable)
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
        val qualityResult =
            mMediaInterceptor.onInterceptSetUserSelectedQuality(
                mCurrentPlayable,
                userSelectedQuality,
            )

        if (qualityResult.isIntercepted) {
            return Result(false, qualityResult.errorCode)
        }

        // An unchanged quality succeeds without stopping playback.
        val userSelectedQualityOld =
            getAVInfo()?.userSelectedQuality

        if (userSelectedQualityOld == userSelectedQuality) {
            return Result(true, null)
        }

        // The position is read before stop resets the render flags; after the stop, seekToTime
        // stores it as the pending start position, provided canSeek allows it, and playback stays
        // stopped until the next play.
        val position = getPlaybackTime()

        stop(StopReason.ChangeResolution)

        seekToTime(position.toLong())

        // The listener receives the quality manager's stored selection when present, otherwise the
        // requested one, followed by the requested quality.
        mMediaPlayerListener.onUserSelectedQualityChanged(
            mCurrentPlayable,
            PlayerQualityManager.userSelectedQuality ?: userSelectedQuality,
            userSelectedQuality
        )
        return Result(true, null)
    }


    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mPlayer.setVolume(leftVolume, rightVolume)
    }

    override fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable?,
        isPlay: Boolean,
        context: InterceptContext,
    ): InterceptResult =
        if (playable != null) {
            mMediaInterceptor.onInterceptPlayAndPause(
                willPlayOrPause,
                playable,
                isPlay,
                context
            )
        } else {
            false.toInterceptResult()
        }

    override fun stop(reason: StopReason) {

        mLogger.i { "stop(), mCurrentPlayable: $mCurrentPlayable" }

        // The reason is stored even when already stopped.
        mStopReason = reason

        if (isStopped()) {
            return
        }

        notifyWillStop(reason)

        // If the engine's onPlayStop callback already ran during this call, the state is STOPPED
        // and the check below skips a second stop flow.
        mPlayer.stop()

        if (!isStopped()) {
            handlePlayStop("stop")
        }
    }

    override fun stopLoading() {
        // Does nothing before onRegister has created the loader.
        mDataLoader?.stopLoading()
    }

    private fun abandonFocus() {
        getService(IAudioFocusController::class.java)?.abandonAudioFocus()
    }

    private fun requestAudioFocus(reason: PlayReason): Boolean? {
        // Returns null when no focus controller is registered, which play treats as permission to
        // continue.
        return getService(IAudioFocusController::class.java)?.requestFocus(reason)?.isAudioFocusGranted()
    }

}
