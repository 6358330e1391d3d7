/*
 * Puts one IMediaPlayer face on two players taken from an IMediaPlayerProvider: a default player
 * and an optional pre-render player. The wrapper decides when to warm up the next playable in the
 * pre-render player and when to promote that player to be the default. Render start, resume after
 * pause, download progress, container lifecycle, queue, entitlement and launch events all lead
 * into tryPreRender, which is gated by canPreRender and guarded by mHasTriggerPreRender.
 * setDataSource and play either give the source to the default player or call
 * maybeSwitchMediaPlayer, which promotes a matching prepared pre-render player and rebinds
 * listeners, interceptors, speed and audio effect onto it. Until onRegister has run, the provider
 * and thread executor are null and most calls do nothing.
 */
package com.talrabex.player.impl.mediaplayer

import android.view.Surface
import android.view.SurfaceHolder

import com.talrabex.player.api.clip.getVideoClipConfigService
import com.talrabex.player.api.download.DownloadState
import com.talrabex.player.api.download.IDownloadListener
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycle
import com.talrabex.player.api.lifecycle.getPlayerContainerLifecycle
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycleObserver
import com.talrabex.player.api.mediaplayer.EmptyMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.EmptyMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IInternalMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.IMediaPlayerInterceptor
import com.talrabex.player.api.mediaplayer.IMediaPlayerListener
import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.mediaplayer.MediaPlayerDataConfig
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.speed.ChangePlaybackSpeedType
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.mediaplayer.speed.toPlaybackSpeedData
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.playmode.getPlayModeService
import com.talrabex.player.api.playmode.orDefault
import com.talrabex.player.api.preload.IPreloadService
import com.talrabex.player.api.prerender.IPrerenderConfigService
import com.talrabex.player.api.prerender.getPrerenderConfigService
import com.talrabex.player.api.prerender.IPrerenderEntitlementChangeListener
import com.talrabex.player.api.prerender.PreRenderDiscardReason
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.api.ttmediaplayer.IResolution
import com.talrabex.player.api.ttmediaplayer.VideoMediaMeta
import com.talrabex.player.impl.clip.CollaboratePlayerController
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.effect.PlayerAudioEffectManager
import com.talrabex.player.impl.mediaplayer.interceptor.CompositeInternalMediaPlayerInterceptor
import com.talrabex.player.impl.mediaplayer.listener.CompositeMediaPlayerListener
import com.talrabex.player.impl.util.isNotTrue
import com.talrabex.player.impl.util.isTrue

/**
 * mDelegateMediaPlayer supplies the IMetaMediaPlayer members by delegation; onRegister gives it an
 * action that reassigns its delegate to the current default player, so delegated calls follow a
 * promoted player. mIsSupportPreRender is the first check in canPreRender, so false blocks every
 * pre-render.
 */
class MediaPlayerWrapper(
    logTag: String,
    //获取下一个要播放资源
    internal val getNextPlayable: () -> IPlayable?,
    private val mIsSupportPreRender: Boolean,
    private val mDelegateMediaPlayer: DelegateMetaMediaPlayer = DelegateMetaMediaPlayer()
) : BaseService(),
    IMediaPlayer,
    // 播放列表数据变更后，触发预播时使用
    IPlayerListener,
    IMetaMediaPlayer by mDelegateMediaPlayer {
    /**
     * The hash code in the tag keeps log lines from separate wrapper instances apart.
     */
    private val mLogger = HostLogger(logTag, "MediaPlayerWrapper-${hashCode()}")

    /**
     * Set in onRegister; while null, every hop to the player thread (download, lifecycle and
     * entitlement callbacks) is silently dropped.
     */
    private var playerThreadExecutor: IPlayerThreadExecutor? = null
    /**
     * Resolved in onRegister; every player lookup goes through it, so while it is null there is
     * neither a default nor a pre-render player.
     */
    internal var mMediaPlayerProvider: IMediaPlayerProvider? = null
    private var mPlayerContainerLifecycle: PlayerContainerLifecycle? = null
    /**
     * Stays null until the first onRenderStart, so download progress cannot trigger pre-render
     * before the first frame.
     */
    private var mPreloadService: IPreloadService? = null

    //播放器是否已经进行过预播
    private var mHasTriggerPreRender: Boolean = false

    // 启动预播时暂存的数据源，在play时决定是否切换到预播放器
    private var mCurrentPlayable: IPlayable? = null
    /**
     * Stored together with mCurrentPlayable only on the launch pre-render path of setDataSource;
     * play needs both before it can promote the pre-render player.
     */
    private var mCurrentDataConfig: MediaPlayerDataConfig? = null
    /**
     * Set only when setDataSource started a Launch pre-render while the default player was empty;
     * play consumes it once and clears it.
     */
    private var mSwitchPreRenderPlayerOnPlay: Boolean = false

    /**
     * Fallback target for tryPreRender when no playable is passed. It is replaced on each current
     * queue item change and by a non-null argument to triggerPreRender, and mPreloadListener
     * matches downloads against its queueItemId.
     */
    internal var mTargetPreRenderPlayable: IPlayable? = null
    /**
     * Keyed by queueItemId. A second surface for the same id overwrites the first, and
     * updateSurface replays the stored surface onto whichever player later receives that playable.
     */
    private val mSurfaces: MutableMap<String, Surface> = mutableMapOf()

    /**
     * Kept so it can be reapplied to a promoted pre-render player and consulted by canPreRender
     * before any pre-render.
     */
    private var mMediaInterceptor: IMediaPlayerInterceptor = EmptyMediaPlayerInterceptor()

    /**
     * Interceptors added through this wrapper collect in this one composite, which is attached to
     * the default player. A promoted player therefore only needs the composite added again to see
     * all of them.
     */
    private var mInternalMediaPlayerInterceptor = CompositeInternalMediaPlayerInterceptor()

    //需要对被添加的listener进行统一管理，当replace也需要进行删除
    private var mCompositeMediaPlayerListener: CompositeMediaPlayerListener =
        CompositeMediaPlayerListener()

    //播放声音,true为声音播放，false为视频播放，audioMode需要作为一个变量暂存下来，避免当前没有媒体player
    //参与audioMode切换，后续创建player需要用来初始化player的audioMode
    private var mIsAudioMode = false
    private var mCollaboratePlayerController: CollaboratePlayerController? =
        null

    /**
     * Attached to the default player in onRegister and again after each promotion. A media
     * resource type change re-runs the audio mode routing, because the type decides which player
     * receives the mode.
     */
    private val mInternalMediaPlayerListener = object : InternalMediaPlayerListener {
        override fun onDestroyed() {
            mCollaboratePlayerController?.onDestroyed()
        }

        override fun onMediaResTypeChanged(type: MediaResType?) {
            handleMediaResTypeChanged(type)
        }

        override fun onPlayableChanged(playable: IPlayable?) {
            mCollaboratePlayerController?.onPlayableChanged(playable)
        }
    }

    /**
     * 外部设置的listener，需要进行列表管理
     */
    private var mSetMediaPlayerListener: IMediaPlayerListener = EmptyMediaPlayerListener()

    // 需要监听下载列表的变化，来判断是否触发预播
    private val mPreloadListener = object : IDownloadListener {

        // Only the download whose id equals the current target's queueItemId is considered.
        // COMPLETE and DOWNLOADING map to triggers and any other state is ignored. The attempt
        // runs on the player thread, and it is dropped when there is no executor.
        override fun onDownloadStateChanged(downloadable: List<IDownloadable>) {
            val filterDownloadable = downloadable.firstOrNull {
                it.id == mTargetPreRenderPlayable?.queueItemId
            } ?: return
            val preRenderTrigger = when (filterDownloadable.downloadState) {
                DownloadState.COMPLETE -> PreRenderTrigger.PreloadComplete
                DownloadState.DOWNLOADING -> PreRenderTrigger.PreloadProgressed
                else -> return
            }
            playerThreadExecutor?.runInPlayerThread {
                tryPreRender(preRenderTrigger)
            }
        }
    }

    private val mPrerenderEntitlementChangeListener = object : IPrerenderEntitlementChangeListener {
        // Actual handling is moved onto the player thread inside handleEntitlementChanged.
        override fun onEntitlementChanged() {
            handleEntitlementChanged()
        }
    }

    /**
     * Added to the composite in onRegister, so it observes the default player's events alongside
     * the external listener.
     */
    private val mPlayerListener: IMediaPlayerListener = object : IMediaPlayerListener {
        // Never cleared, so every later resume of the same playable triggers again; repeats are
        // absorbed by the mHasTriggerPreRender guard in tryPreRender.
        private var lastPausePlayable: IPlayable? = null

        private fun onPlayPause(playable: IPlayable?) {
            lastPausePlayable = playable
        }

        private fun onPlaying(playable: IPlayable?) {
            //判断播放的资源是否是由暂停触发的，只有暂停的源播放器才触发预播
            if (lastPausePlayable != playable) {
                return
            }
            tryPreRender(PreRenderTrigger.LastResumePlay)
        }

        override fun onPlaybackStateChanged(playable: IPlayable, state: PlaybackState) {
            if (state == PlaybackState.PLAYBACK_STATE_PAUSED) {
                onPlayPause(playable)
            } else if (state == PlaybackState.PLAYBACK_STATE_PLAYING) {
                onPlaying(playable)
            }
        }

        // initPreloadService returns early after the first call, so the download listener is
        // registered only once however many first frames follow.
        override fun onRenderStart(playable: IPlayable) {
            // 首帧渲染后才绑定预加载监听
            initPreloadService()
            tryPreRender(PreRenderTrigger.RenderStart)
        }
    }

    /**
     * The state value is ignored: every lifecycle state change requests a VisibilityChange attempt
     * on the player thread.
     */
    private val mPlayerContainerLifecycleObserver =
        object : PlayerContainerLifecycleObserver {
            override fun onStateChanged(state: PlayerContainerLifecycle.State) {
                playerThreadExecutor?.runInPlayerThread {
                    tryPreRender(PreRenderTrigger.VisibilityChange)
                }
            }
        }

    private val mediaPlayerBuildListener = object : MediaPlayerBuildListener {
        override fun onPreRenderMediaPlayerDestroyed(
            mediaPlayer: IMediaPlayer,
            discardReason: PreRenderDiscardReason
        ) {
            // The provider may report pre-render players for other bids; only this bid's
            // destruction resets the flag, which lets a later trigger build a new pre-render
            // player.
            if (mediaPlayer.bid != bid) {
                return
            }
            mHasTriggerPreRender = false

            mCompositeMediaPlayerListener.onPreRenderDiscard(mediaPlayer.playable, discardReason)
        }
    }

    /**
     * Installed on each pre-render player in preRender. This object forwards only the four
     * pre-render callbacks to the composite; maybeSwitchMediaPlayer replaces it with the full
     * composite when the player is promoted.
     */
    private val mPreRenderListener = object : IMediaPlayerListener {
        override fun onPreRenderDiscard(
            playable: IPlayable?,
            discardReason: PreRenderDiscardReason
        ) {
            mCompositeMediaPlayerListener.onPreRenderDiscard(playable, discardReason)
        }

        override fun onPreRenderEnd(playable: IPlayable, e: Throwable?) {
            mCompositeMediaPlayerListener.onPreRenderEnd(playable, e)
        }

        override fun onPreRenderPlayed(playable: IPlayable) {
            mCompositeMediaPlayerListener.onPreRenderPlayed(playable)
        }

        override fun onPreRenderStart(
            playable: IPlayable,
            preRenderTrigger: PreRenderTrigger
        ) {
            mCompositeMediaPlayerListener.onPreRenderStart(playable, preRenderTrigger)
        }
    }

    private fun getMMediaPlayer(): IMediaPlayer? {
        // Looked up from the provider on every call rather than cached, so after a promotion the
        // next call returns the new default player.
        return mMediaPlayerProvider?.getOrBuildDefaultMediaPlayer(bid)
    }

    private fun getMPreRenderMediaPlayer(): IMediaPlayer? {
        return mMediaPlayerProvider?.getPreRenderMediaPlayer()
    }

    private fun getPrerenderConfig(): IPrerenderConfigService? {
        return getPrerenderConfigService(bid)
    }

    override fun onCurrentQueueItemChanged(item: IQueueItem?) {
        // Only refreshes the target; it does not start a pre-render.
        mTargetPreRenderPlayable = getNextPlayable.invoke()
    }

    private fun initMediaPlayerProvider() {
        mMediaPlayerProvider =
            getService(IMediaPlayerProvider::class.java)
        // Registered so that pre-render destructions decided by the provider reset
        // mHasTriggerPreRender.
        mMediaPlayerProvider?.addListener(mediaPlayerBuildListener)
    }

    private fun initPreloadService() {
        if (mPreloadService != null) {
            return
        }
        mPreloadService =
            getService(IPreloadService::class.java)
        mPreloadService?.addDownloadListener(mPreloadListener)
    }

    override fun notifyQueueItemStatusChange(
        queueItemIdList: List<String>,
        context: IQueueItemStatusChangeContext
    ) {
        // Forwards to the composite, so both the internal listener and the external listener
        // receive the change.
        mCompositeMediaPlayerListener.onQueueItemStatusChange(queueItemIdList, context)
    }

    override fun onPlayQueueChanged() {
        // With nothing loaded on the default player there is no playback to pre-render after.
        if (getMMediaPlayer()?.playable == null) {
            return
        }
        // The fresh next playable is passed explicitly, so mTargetPreRenderPlayable itself is not
        // updated here.
        tryPreRender(PreRenderTrigger.PlayQueueChanged, getNextPlayable.invoke())
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The delegate is re-pointed from the provider, keeping IMetaMediaPlayer calls on the
        // current default player across promotions.
        mDelegateMediaPlayer.setBeforeInvokeDelegateAction {
            mDelegateMediaPlayer.delegate = getMMediaPlayer()
        }
        // Bid-scoped services are looked up only after super.onRegister, since bid is passed to
        // them.
        playerThreadExecutor = getService(IPlayerThreadExecutor::class.java)
        mPlayerContainerLifecycle = getPlayerContainerLifecycle()
        initMediaPlayerProvider()
        // The internal pre-render listener is added before the external listener set through
        // setMediaPlayerListener, or before the empty placeholder if none was set yet.
        mCompositeMediaPlayerListener.addListener(mPlayerListener)
        mCompositeMediaPlayerListener.addListener(mSetMediaPlayerListener)
        getPrerenderConfig()?.addPrerenderEntitlementChangeListener(
            mPrerenderEntitlementChangeListener
        )
        mPlayerContainerLifecycle?.addObserver(mPlayerContainerLifecycleObserver)
        //初始化分身播放器
        val videoClipConfigService = getVideoClipConfigService(bid)
        // The collaborate controller exists only when the clip config service is present and
        // enabled; otherwise every collaborate path sees null.
        if (videoClipConfigService?.isEnable().isTrue()) {
            mCollaboratePlayerController =
                CollaboratePlayerController(
                    mMainBid = bid,
                    mediaPlayerProvider = mMediaPlayerProvider,
                    surfaceBinder = { playable, player -> updateSurface(playable, player) },
                    mainPlayerListenerHost = mCompositeMediaPlayerListener,
                    mainPlayerInternalInterceptorHost = mInternalMediaPlayerInterceptor,
                    playerThreadExecutor = playerThreadExecutor,
                    mMediaPlayerWrapperHashCode = hashCode()
                )
        }
        //给当前播放器绑定监听和拦截器
        getMMediaPlayer()?.let {
            // Binds the composite listener, the external interceptor and the internal composites
            // to whatever default player exists now; maybeSwitchMediaPlayer repeats these bindings
            // for a promoted player.
            it.setMediaPlayerListener(mCompositeMediaPlayerListener)
            it.setMediaInterceptor(mMediaInterceptor)
            it.addInternalMediaInterceptor(mInternalMediaPlayerInterceptor)
            it.addInternalMediaPlayerListener(mInternalMediaPlayerListener)
        }
    }

    override fun onUnRegister() {
        // Undoes the registrations made in onRegister and initPreloadService, then lets the
        // collaborate controller unregister.
        super.onUnRegister()
        mMediaPlayerProvider?.removeListener(mediaPlayerBuildListener)
        mPreloadService?.removeDownloadListener(mPreloadListener)
        getPrerenderConfig()?.removePrerenderEntitlementChangeListener(
            mPrerenderEntitlementChangeListener
        )
        mPlayerContainerLifecycle?.removeObserver(mPlayerContainerLifecycleObserver)
        mCollaboratePlayerController?.onUnregister()
    }

    override fun setAudioEffect(audioEffectData: EffectConfigData?): Result {
        // Routed through the delegate, which onRegister keeps pointed at the current default
        // player.
        return mDelegateMediaPlayer.setAudioEffect(audioEffectData)
    }

    override fun setLayoutScaleType(layoutScaleType: Int) {
        mDelegateMediaPlayer.setLayoutScaleType(layoutScaleType)
    }

    override fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable?,
        isPlay: Boolean,
        context: InterceptContext
    ): InterceptResult {
        // When there is no default player, the IMediaPlayer default implementation decides.
        return getMMediaPlayer()?.shouldInterceptPlayAndPause(
            willPlayOrPause,
            playable,
            isPlay,
            context
        ) ?: super<IMediaPlayer>.shouldInterceptPlayAndPause(willPlayOrPause, playable, isPlay, context)
    }

    override fun configResolution(resolution: IResolution?) {
        getMMediaPlayer()?.configResolution(resolution)
    }

    override fun notifyCollaboratePlayerControllerCreated(controller: IPlayerController?) {
        getMMediaPlayer()?.notifyCollaboratePlayerControllerCreated(controller)
    }

    override fun notifyCollaboratePlayerControllerDestroyed(
        controller: IPlayerController?
    ) {
        getMMediaPlayer()?.notifyCollaboratePlayerControllerDestroyed(controller)
    }

    override fun addInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        // Takes effect on the current default player and on any promoted player, because both
        // share the composite.
        mInternalMediaPlayerInterceptor.addInterceptor(interceptor)
    }

    override fun removeInternalMediaInterceptor(interceptor: IInternalMediaPlayerInterceptor) {
        mInternalMediaPlayerInterceptor.removeInterceptor(interceptor)
    }

    override fun addInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
    }

    override fun removeInternalMediaPlayerListener(listener: InternalMediaPlayerListener) {
    }

    override fun destroy(reason: DestroyReason) {
        // Destroys only the default player for this bid and stops download listening; the
        // pre-render player is not touched here.
        mMediaPlayerProvider?.destroyDefaultMediaPlayer(bid)
        mPreloadService?.removeDownloadListener(mPreloadListener)
    }

    override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
        // The collaboration branch is null when the clip feature is disabled, and the pre-render
        // branch is null when nothing is being pre-rendered.
        return when (playerSubType) {
            PlayerSubType.MAIN -> getMMediaPlayer()?.getAVInfo(playerSubType)
            PlayerSubType.COLLABORATION -> mCollaboratePlayerController?.collaborateMediaPlayer?.getAVInfo(
                playerSubType
            )

            PlayerSubType.PRERENDER -> getMPreRenderMediaPlayer()?.getAVInfo(playerSubType)
        }
    }

    override fun getCollaboratePlayerController(): IPlayerController? {
        // Null unless the collaborate media player also implements IPlayerController.
        return mCollaboratePlayerController?.collaborateMediaPlayer as? IPlayerController
    }

    override fun getCurrentResolution(): IResolution? {
        return getMMediaPlayer()?.getCurrentResolution()
    }

    override fun getPlayable(): IPlayable? = getMMediaPlayer()?.getPlayable()

    override fun getPlaybackState(): PlaybackState {
        // Without a default player, state reads as stopped and the boolean queries below read as
        // false.
        return getMMediaPlayer()?.getPlaybackState() ?: PlaybackState.PLAYBACK_STATE_STOPPED
    }

    override fun getPlayingUrl(): String? {
        return getMMediaPlayer()?.getPlayingUrl()
    }

    override fun getSupportedResolutions(): Array<IResolution>? {
        return getMMediaPlayer()?.getSupportedResolutions()
    }

    override fun getVideoMediaMeta(): VideoMediaMeta? {
        return getMMediaPlayer()?.getVideoMediaMeta()
    }

    override fun handleFakeCompletion(stopReason: StopReason) {
        getMMediaPlayer()?.handleFakeCompletion(stopReason)
    }

    override fun handlePlayerError(error: Throwable) {
        getMMediaPlayer()?.handlePlayerError(error)
    }

    override fun isError(): Boolean {
        return getMMediaPlayer()?.isError() ?: false
    }

    override fun isMute(): Boolean {
        return getMMediaPlayer()?.isMute() ?: false
    }

    override fun isPrepared(): Boolean {
        return getMMediaPlayer()?.isPrepared() ?: false
    }

    override fun isSeeking(): Boolean {
        return getMMediaPlayer()?.isSeeking() ?: false
    }

    override fun isStopped(): Boolean {
        return getMMediaPlayer()?.isStopped() ?: false
    }

    override fun play(reason: PlayReason): Boolean {
        // This block runs only for the first play after a Launch pre-render. Example:
        // setDataSource(P) started a pre-render of P and also loaded P on the default player. If
        // the pre-render player still holds P, it is promoted here. Any pre-render still marked is
        // then discarded with ChangeSource, and the flag is cleared.
        if (mSwitchPreRenderPlayerOnPlay) {
            val preRenderMediaPlayer = getMPreRenderMediaPlayer()
            val currentDataConfig = mCurrentDataConfig
            if (preRenderMediaPlayer?.playable != null && preRenderMediaPlayer.playable == mCurrentPlayable && currentDataConfig != null) {
                maybeSwitchMediaPlayer(preRenderMediaPlayer, mCurrentPlayable, currentDataConfig)
            }
            if (mHasTriggerPreRender) {
                mMediaPlayerProvider?.destroyPreRenderMediaPlayer(PreRenderDiscardReason.ChangeSource)
            }
            mSwitchPreRenderPlayerOnPlay = false
        }
        // Playback always goes to whatever is the default player at this point, promoted or not.
        return getMMediaPlayer()?.play(reason) ?: false
    }

    override fun prepare(trigger: PreRenderTrigger) {
        // Only the default player is prepared; pre-render players are prepared inside preRender.
        getMMediaPlayer()?.prepare(trigger)
    }

    override fun setDataSource(playable: IPlayable?, dataConfig: MediaPlayerDataConfig) {
        // A missing config service counts as disabled. Sources coming from player release always
        // take the plain path below.
        val enableLaunchPreRender = getPrerenderConfigService(bid)?.isEnableLaunchPreRender() ?: false
        if (enableLaunchPreRender && !dataConfig.isFromPlayerRelease) {
            mCurrentPlayable = playable
            mCurrentDataConfig = dataConfig
            val preRenderMediaPlayer = getMPreRenderMediaPlayer()
            // With an empty default player, the same playable is pre-rendered under the Launch
            // trigger. If that starts, the default player also loads it and the choice between the
            // two players is deferred to play.
            if (getMMediaPlayer()?.playable == null) {
                if (tryPreRender(PreRenderTrigger.Launch, mCurrentPlayable)) {
                    mSwitchPreRenderPlayerOnPlay = true
                    getMMediaPlayer()?.setDataSource(playable, dataConfig)
                    updateSurface(playable, getMMediaPlayer())
                } else {
                    setDataSourceImmediately(playable, dataConfig)
                }
            } else if (preRenderMediaPlayer?.playable != null && preRenderMediaPlayer.playable == playable) {
                maybeSwitchMediaPlayer(preRenderMediaPlayer, playable, dataConfig)
            } else {
                setDataSourceImmediately(playable, dataConfig)
            }
        } else {
            val preRenderMediaPlayer = getMPreRenderMediaPlayer()
            // Matching uses playable equality. After a successful promotion mHasTriggerPreRender
            // is false, so the discard below only removes a pre-render that was not used.
            if (preRenderMediaPlayer?.playable != null && preRenderMediaPlayer.playable == playable) {
                maybeSwitchMediaPlayer(preRenderMediaPlayer, playable, dataConfig)
            } else {
                getMMediaPlayer()?.setDataSource(playable, dataConfig)
                updateSurface(playable, getMMediaPlayer())
            }
            if (mHasTriggerPreRender) {
                mMediaPlayerProvider?.destroyPreRenderMediaPlayer(PreRenderDiscardReason.ChangeSource)
            }
        }
    }

    private fun setDataSourceImmediately(playable: IPlayable?, dataConfig: MediaPlayerDataConfig) {
        // The default player loads the source, its stored surface is restored, and any pre-render
        // in progress is discarded because the source changed.
        getMMediaPlayer()?.setDataSource(playable, dataConfig)
        updateSurface(playable, getMMediaPlayer())
        if (mHasTriggerPreRender) {
            mMediaPlayerProvider?.destroyPreRenderMediaPlayer(PreRenderDiscardReason.ChangeSource)
        }
    }

    // 预播放器已准备好且播放信息未变化时，将预播放器切换为默认播放器，否则销毁预播放器
    private fun maybeSwitchMediaPlayer(
        player: IMediaPlayer,
        playable: IPlayable?,
        dataConfig: MediaPlayerDataConfig
    ) {
        // Quality counts as changed only when the pre-render player reports a user-selected
        // quality and the config disagrees. Example: player 720p and config 1080p gives true; a
        // null player quality never counts as changed.
        val userSelectedQuality = player.getAVInfo(PlayerSubType.MAIN)?.userSelectedQuality
        val userSelectedQualityChanged =
            userSelectedQuality != null && userSelectedQuality != getPrerenderConfig()?.getUserSelectedQuality()
        val entitlementMediaResChanged = isEntitlementMediaResChanged(player, playable)
        // The play mode the pre-render player was built with must equal the one requested now.
        val playModeTypeChanged = player.getCandidatePlayeModeType() != dataConfig.playModeType
        // Promotion needs a prepared player and all three change checks false; otherwise the else
        // branch reloads on the default player.
        if (player.isPrepared() && !userSelectedQualityChanged && !entitlementMediaResChanged && !playModeTypeChanged) {
            // The old default's speed, audio effect and hash are captured before it is destroyed;
            // the speed falls back to the config speed when there is no default player.
            val originPlaySpeed = getMMediaPlayer()?.getPlaybackSpeed() ?: dataConfig.playSpeed
            val originAudioEffect = getMMediaPlayer()?.getAudioEffect()
            val originPlayerHashCode = getMMediaPlayer()?.hashCode()
            // The order matters: the old default is destroyed first, then the provider makes the
            // pre-render player the default for this bid, and from here getMMediaPlayer returns
            // the promoted player.
            mMediaPlayerProvider?.destroyDefaultMediaPlayer(bid)
            mMediaPlayerProvider?.setPreRenderMediaPlayerToDefault(bid)
            // The captured speed and effect are applied first; later lines overwrite them, so the
            // final speed is dataConfig.playSpeed and the final effect comes from
            // PlayerAudioEffectManager.
            getMMediaPlayer()?.setPlaybackSpeed(
                originPlaySpeed.toPlaybackSpeedData(ChangePlaybackSpeedType("originPlayerPlaySpeed"))
            )
            getMMediaPlayer()?.setAudioEffect(originAudioEffect)
            // The promoted player still had mPreRenderListener; these rebinds give it the same
            // listener and interceptors the old default had.
            getMMediaPlayer()?.setMediaPlayerListener(mCompositeMediaPlayerListener)
            getMMediaPlayer()?.setMediaInterceptor(mMediaInterceptor)
            getMMediaPlayer()?.addInternalMediaInterceptor(mInternalMediaPlayerInterceptor)
            getMMediaPlayer()?.addInternalMediaPlayerListener(mInternalMediaPlayerListener)
            getMMediaPlayer()?.setPlaybackSpeed(
                dataConfig.playSpeed.toPlaybackSpeedData(ChangePlaybackSpeedType("dataConfig.playSpeed"))
            )
            // The effect is chosen from the promoted player's playable and its current play
            // quality.
            val playerAudioEffect = PlayerAudioEffectManager.getPlayerAudioEffect(
                getMMediaPlayer()?.playable,
                getMMediaPlayer()?.getAVInfo()?.playQuality
            )
            getMMediaPlayer()?.setAudioEffect(playerAudioEffect)
            // The pre-render player is now the default, so the next tryPreRender may build a new
            // one.
            mHasTriggerPreRender = false
            val currentPlayerHashCode = getMMediaPlayer()?.hashCode()
            mLogger.i {
                "maybeSwitchMediaPlayer, switched to preRender player, origin: $originPlayerHashCode, current: $currentPlayerHashCode"
            }
        } else {
            // The default player loads the source itself, and the discard reason is the first true
            // check in the order quality, entitlement, play mode, with PreRenderUnprepared when
            // only preparation failed.
            getMMediaPlayer()?.setDataSource(playable, dataConfig)
            updateSurface(playable, getMMediaPlayer())
            val discardReason = when {
                userSelectedQualityChanged -> PreRenderDiscardReason.UserSelectedQualityChanged
                entitlementMediaResChanged -> PreRenderDiscardReason.EntitlementMediaResChanged
                playModeTypeChanged -> PreRenderDiscardReason.NextPlayerinfoChanged
                else -> PreRenderDiscardReason.PreRenderUnprepared
            }
            mMediaPlayerProvider?.destroyPreRenderMediaPlayer(discardReason)
            mLogger.i { "maybeSwitchMediaPlayer, discard preRender player, reason: $discardReason" }
        }
    }

    private fun isEntitlementMediaResChanged(preRenderMediaPlayer: IMediaPlayer, playable: IPlayable?): Boolean {
        val mediaResType = preRenderMediaPlayer.getAVInfo(PlayerSubType.MAIN)?.mediaResType
        // True only when the pre-render player loaded PREVIEW resources but the playable's
        // isCandidatePreview is now false or null; any other resource type never counts.
        return mediaResType == MediaResType.PREVIEW && playable?.isCandidatePreview != true
    }

    internal fun tryPreRender(
        preRenderTrigger: PreRenderTrigger,
        playable: IPlayable? = null
    ): Boolean {
        // An explicit playable wins over the stored target. With neither, it returns false and
        // nothing happens.
        val usePlayable = playable ?: mTargetPreRenderPlayable ?: return false
        if (!canPreRender(usePlayable, preRenderTrigger)) {
            return false
        }
        // preRenderPlayer存在但是要播放的资源不同，需要删除重新创建
        if (getMPreRenderMediaPlayer()?.playable != null && getMPreRenderMediaPlayer()?.playable != usePlayable) {
            mMediaPlayerProvider?.destroyPreRenderMediaPlayer(
                PreRenderDiscardReason.ChangePreRender(preRenderTrigger)
            )
            mHasTriggerPreRender = false
        }
        //已经进行过预播直接返回
        if (mHasTriggerPreRender) {
            return false
        }
        // Returns true once preRender is called, even when preRender finds no player and leaves
        // the flag false.
        preRender(
            usePlayable,
            preRenderTrigger,
            getPlayModeService(bid)?.getPlayModeType(usePlayable).orDefault()
        )
        return true
    }

    private fun canPreRender(
        playable: IPlayable,
        preRenderTrigger: PreRenderTrigger
    ): Boolean {
        // The checks run in order: support flag, external interceptor, same playable as current,
        // per-playable support, then cache size. The first failing check returns false.
        if (!mIsSupportPreRender) {
            mLogger.i {
                "canPreRender, preRender not supported, trigger: $preRenderTrigger"
            }
            return false
        }
        val result = mMediaInterceptor.onInterceptPrerender()
        if (result.isIntercepted) {
            mLogger.i { "canPreRender, intercepted, trigger: $preRenderTrigger, result: $result" }
            return false
        }
        //如果预播资源和当前播放的是同一个资源，不进行预播
        if (playable == getMMediaPlayer()?.playable) {
            mLogger.i {
                "canPreRender, same as current playable, trigger: $preRenderTrigger, playable: ${playable.queueItemId}"
            }
            return false
        }
        //当前playable不支持预播，忽略
        if (getPrerenderConfig()?.isPlayableSupportPrerender(playable).isNotTrue()) {
            mLogger.i {
                "canPreRender, playable not supported, playable: ${playable.queueItemId}, trigger: $preRenderTrigger"
            }
            return false
        }
        //预播缓存不足时，无法预播
        val playModeType = getPlayModeService(bid)?.getPlayModeType(playable).orDefault()
        val minCacheByteSize =
            getPrerenderConfig()?.getPreRenderMinCacheSizeKb(playModeType, playable)
        val playableCachedSize = playable.getCachedSize(playModeType)
        // Example: minimum 500 and cached 300 returns false, while cached 500 returns true. A null
        // minimum, when there is no config service, always falls through to false.
        if (minCacheByteSize != null && playableCachedSize >= minCacheByteSize) {
            return true
        }
        mLogger.i {
            "canPreRender, cache not enough, playModeType: $playModeType, cachedSize: $playableCachedSize, " +
                "minCacheSize: $minCacheByteSize, trigger: $preRenderTrigger, playable: ${playable.queueItemId}"
        }
        return false
    }

    private fun preRender(playable: IPlayable, preRenderTrigger: PreRenderTrigger, playModeType: PlayModeType) {
        val mediaPlayer =
            mMediaPlayerProvider?.getOrBuildPreRenderMediaPlayer(bid, playable, preRenderTrigger)
        // The flag stays false in this case, so any later trigger may try again.
        if (mediaPlayer == null) {
            mLogger.i {
                "preRender, no preRender player, trigger: $preRenderTrigger"
            }
            return
        }
        mediaPlayer.setMediaPlayerListener(mPreRenderListener)
        // Only the play mode is carried in this config; every other MediaPlayerDataConfig field
        // keeps its default value.
        mediaPlayer.setDataSource(playable, MediaPlayerDataConfig(playModeType = playModeType))
        //预播放器构建后需要同步音频模式的状态，否则在切换的时候，无法适配音频模式
        mediaPlayer.setIsAudioMode(mIsAudioMode)
        // The order is listener, source, audio mode, surface, then prepare, so the player has its
        // surface before preparing, and the flag is set only after prepare has been called.
        updateSurface(playable, mediaPlayer)
        mediaPlayer.prepare(preRenderTrigger)
        mHasTriggerPreRender = true
        mLogger.i {
            "preRender, start, trigger: $preRenderTrigger, playModeType: $playModeType, " +
                "playable: ${playable.queueItemId}, player: ${mediaPlayer.hashCode()}"
        }
    }

    private fun handleEntitlementChanged() {
        playerThreadExecutor?.runInPlayerThread {
            // Nothing is re-evaluated unless a pre-render is currently active and its player holds
            // a playable.
            if (!mHasTriggerPreRender) {
                return@runInPlayerThread
            }
            val preRenderPlayer = mMediaPlayerProvider?.getPreRenderMediaPlayer() ?: return@runInPlayerThread
            val realPlayable = preRenderPlayer.playable ?: return@runInPlayerThread
            val mediaResTypeChanged =
                isEntitlementMediaResChanged(preRenderPlayer, realPlayable)
            mLogger.i {
                "handleEntitlementChanged, mediaResTypeChanged: $mediaResTypeChanged, " +
                    "player: ${preRenderPlayer.hashCode()}, playable: ${realPlayable.queueItemId}"
            }
            // The stale pre-render player is discarded and a new one is requested for the same
            // playable, which also becomes the stored target.
            if (mediaResTypeChanged) {
                //销毁预播放器
                mMediaPlayerProvider?.destroyPreRenderMediaPlayer(PreRenderDiscardReason.EntitlementChanged)
                //此时的权益已经变化了，需要更换预播放器
                triggerPreRender(PreRenderTrigger.EntitlementChanged, realPlayable)
            }
        }
    }

    private fun handleAudioModeChange(audioMode: Boolean) {
        var mediaResType = getRealMediaResType()
        // VIDEO_CLIP content sends the mode to the collaborate controller and anything else goes
        // to the default player. The pre-render player always receives the stored mode.
        if (mediaResType == MediaResType.VIDEO_CLIP) {
            mCollaboratePlayerController?.updateCollaborateMediaPlayer(audioMode)
        } else {
            getMMediaPlayer()?.setIsAudioMode(audioMode)
        }
        getMPreRenderMediaPlayer()?.setIsAudioMode(this.mIsAudioMode)
    }

    override fun setIsAudioMode(isAudioMode: Boolean) {
        // The mode is stored first, so preRender and later resource type changes reuse it.
        this.mIsAudioMode = isAudioMode
        handleAudioModeChange(isAudioMode)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        getMMediaPlayer()?.setDisplay(holder)
    }

    override fun setLooping(looping: Boolean) {
        getMMediaPlayer()?.setLooping(looping)
    }

    override fun setMediaInterceptor(interceptor: IMediaPlayerInterceptor) {
        // Stored so it can be applied to a promoted player and consulted by canPreRender.
        mMediaInterceptor = interceptor
        getMMediaPlayer()?.setMediaInterceptor(interceptor)
    }

    override fun setMediaPlayerListener(listener: IMediaPlayerListener) {
        // Only one external listener is active at a time: the previous one is removed from the
        // composite before the new one is added.
        mCompositeMediaPlayerListener.removeListener(mSetMediaPlayerListener)
        mCompositeMediaPlayerListener.addListener(listener)
        mSetMediaPlayerListener = listener
    }

    override fun setMute(mute: Boolean) {
        getMMediaPlayer()?.setMute(mute)
    }

    override fun setSurface(playable: IPlayable, surface: Surface?) {
        // The map is updated even when no player matches, so a player that loads this playable
        // later still receives the surface through updateSurface.
        if (surface == null) {
            mSurfaces.remove(playable.queueItemId)
        } else {
            mSurfaces[playable.queueItemId] = surface
        }
        val realPlayable = getMMediaPlayer()?.playable
        // The default player is checked first, then the pre-render player, both by queueItemId; a
        // null surface is passed on as well.
        if (realPlayable?.queueItemId == playable.queueItemId) {
            getMMediaPlayer()?.setSurface(playable, surface)
        } else if (getMPreRenderMediaPlayer()?.playable?.queueItemId == playable.queueItemId) {
            getMPreRenderMediaPlayer()?.setSurface(playable, surface)
        } else {
            mLogger.i {
                "setSurface, no matched player, surface: $surface, playable: ${playable.queueItemId}"
            }
        }
    }

    internal fun updateSurface(playable: IPlayable?, player: IMediaPlayer?) {
        // Does nothing for a null playable, a null player, or a playable with no stored surface;
        // it is called after every source load and by the collaborate controller.
        if (playable == null) {
            return
        }
        if (player == null) {
            return
        }
        mSurfaces[playable.queueItemId]?.let { surface ->
            player.setSurface(playable, surface)
            mLogger.i { "updateSurface, surface: $surface, playable: ${playable.queueItemId}" }
        }
    }

    private fun handleMediaResTypeChanged(type: MediaResType?) {
        // The type argument is not read; the stored audio mode is re-routed using the player's
        // current resource type.
        handleAudioModeChange(mIsAudioMode)
    }

    override fun setPlaybackSpeed(playbackSpeed: PlaybackSpeedData) {
        getMMediaPlayer()?.setPlaybackSpeed(playbackSpeed)
    }

    override fun stopLoading() {
        getMMediaPlayer()?.stopLoading()
    }

    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
        // A null playable keeps the existing target, and tryPreRender then runs against whatever
        // target is stored.
        if (playable != null) {
            mTargetPreRenderPlayable = playable
        }
        tryPreRender(trigger)
    }
}
