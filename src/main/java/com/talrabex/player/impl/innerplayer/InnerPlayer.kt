/*
 * Builds and runs one player per bid. init registers the thread executor, media player, play queue
 * controller, queue loader provider and speed config in ServiceCenter under that bid, plus the
 * sleep-timer, final-state, playback-time and audio-focus controllers that the config enables. The
 * IMetaMediaPlayer and IMetaPlayQueueController calls are forwarded through delegates, and each
 * call first re-reads its target from ServiceCenter. One composite listener receives callbacks
 * from the media player, the queue and the optional controllers; it drives single-loop replay,
 * auto-advance, the final playback state, playback-time timers and load-more triggers before
 * passing each event on. One composite interceptor is shared by the media player, the queue and
 * auto-advance, so init must run before any other call.
 */
package com.talrabex.player.impl.innerplayer

import android.os.SystemClock

import com.talrabex.player.api.lifecycle.PlayerContainerLifecycle
import com.talrabex.player.api.lifecycle.PlayerContainerLifecycleService
import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.mediaplayer.InterceptContext
import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.MediaPlayerDataConfig
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusController
import com.talrabex.player.api.mediaplayer.playbacktime.getPlayIntervalFastMs
import com.talrabex.player.api.mediaplayer.playbacktime.getPlayIntervalMs
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.speed.IPlaybackSpeedConfigService
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayFailedContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.playmode.getPlayModeService
import com.talrabex.player.api.playmode.orDefault
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.AutoChangeToNextInterceptResult
import com.talrabex.player.api.queue.IMetaPlayQueueController
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.change.QueueChangeReason
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.load.ICachedQueueLoader
import com.talrabex.player.api.queue.load.IQueueLoaderProvider
import com.talrabex.player.api.queue.load.ISimpleQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.loopmode.getLoopModeQueueControllerFactory
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.api.servicecenter.IServiceCenter
import com.talrabex.player.api.trimmemory.TrimMemoryResult
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.mediaplayer.DelegateMetaMediaPlayer
import com.talrabex.player.impl.mediaplayer.IMediaPlayerFactory
import com.talrabex.player.impl.mediaplayer.IMediaPlayerProvider
import com.talrabex.player.impl.mediaplayer.audiofocus.DefaultAudioFocusController
import com.talrabex.player.impl.mediaplayer.finalplayback.FinalPlaybackStateController
import com.talrabex.player.impl.mediaplayer.finalplayback.api.IFinalPlaybackStateController
import com.talrabex.player.impl.mediaplayer.playbacktime.IPlaybackTimeController
import com.talrabex.player.impl.mediaplayer.playbacktime.PlaybackTimeController
import com.talrabex.player.impl.mediaplayer.sleeptime.ISleepTimeController
import com.talrabex.player.impl.mediaplayer.speed.PlaybackSpeedConfigService
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService
import com.talrabex.player.impl.playercontroller.CompositePlayerInterceptor
import com.talrabex.player.impl.playercontroller.CompositePlayerListener
import com.talrabex.player.impl.queue.DelegateMetaPlayQueueController
import com.talrabex.player.impl.queue.PlayQueueController
import com.talrabex.player.impl.queue.load.provider.IQueueLoaderProviderService
import com.talrabex.player.impl.queue.load.provider.QueueLoaderProvider
import com.talrabex.player.impl.tea.base.duration.IPlayDurationDelegate
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.impl.util.biLet
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * Player facade for one bid. If mIsPlayingPlayer is null, innerPlay does not block playback, but
 * the queue controller built here then sees false. requestAudioFocusAndInterceptPlayIfFailed runs
 * on every play except one with reason AudioFocusGain. abandonAudioFocus runs only when a play is
 * intercepted. mRemoveTrimMemoryResult is read only when the mediaPlayer getter rebuilds a
 * released media player.
 */
class InnerPlayer(
    //判断是否正在播放playable
    private val mIsPlayingPlayer: ((IInnerPlayerController) -> Boolean)? = null,
    //请求焦点，并在焦点失败的时候中断播放
    private val requestAudioFocusAndInterceptPlayIfFailed: ((IInnerPlayerController, PlayReason) -> Unit)?,
    //放弃焦点
    private val abandonAudioFocus: (() -> Unit)?,
    //内存恢复数据
    private val mRemoveTrimMemoryResult: ((bid: String) -> TrimMemoryResult?)? = null,
    private val mDelegateMediaPlayer: DelegateMetaMediaPlayer = DelegateMetaMediaPlayer(),
    private val mDelegateQueueController: DelegateMetaPlayQueueController = DelegateMetaPlayQueueController()
) : BaseService(),
    IInnerPlayerController,
    IMetaMediaPlayer by mDelegateMediaPlayer,
    IMetaPlayQueueController by mDelegateQueueController{

    companion object {
        const val TAG = "InnerPlayer"
    }

    /**
     * Set by init. Until then bindMediaPlayer returns without binding, so the mediaPlayer getter
     * yields null and every media-player call is skipped.
     */
    private var mMediaPlayerFactory: IMediaPlayerFactory? = null
    private var mPlayerConfig: InnerPlayerConfig? = null
    private var mWillPlayAfterChangePlaySource: Boolean = false//标记changePlaySource之后是否需要播放
    private val mLogger = HostLogger(TAG, TAG)
    /**
     * One instance goes to the media player (setMediaInterceptor) and to the queue controller
     * (setPlayQueueInterceptor), and onCompletion asks it about auto-advance. destroy clears it.
     */
    private val mInterceptors = CompositePlayerInterceptor()
    /**
     * Registered as the listener of the media player, the queue, queue loading and every optional
     * controller bound in init. Each override does its own bookkeeping and calls super to reach
     * the listeners added with addPlayerListener. Some overrides call super first and some last,
     * which decides whether outside listeners see the state before or after the update.
     */
    private val mCompositePlayerListener = object : CompositePlayerListener() {
        // The time controller is told first. Then one of three paths runs: single-loop replay, an
        // interceptor taking over the auto-advance, or the queue moving to the next item or
        // reporting that the queue is finished.
        override fun onCompletion(playable: IPlayable) {
            super.onCompletion(playable)
            getPlaybackTimeController()?.onCompletion()
            when {
                //单曲循环
                getCurrentQueueLoopMode() == QueueLoopMode.SINGLE -> {
                    // If the playable cannot single-loop, control falls through to the interceptor
                    // and advance path like the other loop modes. Otherwise the item is stopped,
                    // the time is refreshed and playback restarts, and the early return skips
                    // interceptors and queue advance.
                    if (playable.canSingleLoop()) {
                        innerStop(StopReason.SingleLoopMusicCompleted)
                        getPlaybackTimeController()?.notifyPlaybackTimeChanged()
                        play(PlayReason.PlayComplete)
                        return
                    }
                }
                else -> {
                    //其他模式走逻辑：列表循环，随机，顺序循环
                }
            }
            //插件拦截
            val interceptAutoChangeToNextResult =
                mInterceptors.onInterceptAutoChangeToNextPlayable(playable)
            // An interceptor took over: the queue is not advanced. The final state becomes STOPPED
            // only when the interceptor will not play. Any pending final-state notification is
            // cancelled, and listeners get the intercept result.
            if (interceptAutoChangeToNextResult.isIntercepted) {
                if (!interceptAutoChangeToNextResult.willPlay) {
                    setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_STOPPED)
                }
                getFinalPlaybackStateController()?.cancelNotifyFinalState()
                notifyAutoChangeNextIntercepted(interceptAutoChangeToNextResult)
                return
            }
            //播放逻辑
            if (getQueueController()?.changeToNextQueueItem(PlayReason.PlayComplete) == true) {
                // The queue moved to the next item. onCurrentQueueItemChanged has already updated
                // the media player's data source at this point, so play starts the new item.
                play(PlayReason.PlayComplete)
            } else {
                //最后一首播放结束
                super.onPlayQueueCompletion()
                // No next item, for example the last track in sequential mode. Listeners get the
                // queue-completion event and the final state becomes STOPPED.
                setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_STOPPED)
            }
        }

        // The order matters. The time controller is reset and the media player gets the new data
        // source before listeners are notified, so listeners see a player that already holds the
        // new item. Moving to a new item may also start loading more of the list.
        override fun onCurrentQueueItemChanged(item: IQueueItem?) {
            getPlaybackTimeController()?.setDataSource()
            updateMediaPlayerDataSource()
            getQueueController()?.maybeLoadMorePlayableList(triggerType = TriggerType.QUEUE_ITEM_CHANGED)
            super.onCurrentQueueItemChanged(item)
        }

        override fun onFinalPlaybackStateChanged(
            item: IQueueItem?,
            state: PlaybackState
        ) {
            // This runs before super, so listeners are notified after it.
            maybeUpdateBgSessionTaskState(state)
            super.onFinalPlaybackStateChanged(item, state)
        }

        override fun onPlayFailed(
            playable: IPlayable,
            error: Throwable,
            context: PlayFailedContext
        ) {
            // The final state is set to ERROR before listeners hear of the failure, so a listener
            // that reads getFinalPlaybackState sees ERROR.
            setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_ERROR)
            super.onPlayFailed(playable, error, context)
        }

        override fun onPlayIntercepted(
            playable: IPlayable,
            interceptResult: InterceptResult
        ) {
            // After an intercepted play, the final state copies the media player's actual state.
            // It falls back to STOPPED when no media player is bound.
            super.onPlayIntercepted(playable, interceptResult)
            val playbackState =
                mediaPlayer?.getPlaybackState() ?: PlaybackState.PLAYBACK_STATE_STOPPED
            setFinalPlaybackState(playbackState)
        }

        override fun onPlayQueueChanged() {
            // A queue change, a load completing and a load succeeding (below) each ask the queue
            // controller whether more should be loaded, each with its own TriggerType.
            getQueueController()?.maybeLoadMorePlayableList(triggerType = TriggerType.ON_PLAY_QUEUE_CHANGED)
            super.onPlayQueueChanged()
        }

        override fun onPlayQueueLoadComplete(
            hasMore: Boolean,
            playSource: PlaySource,
            loadStartContext: QueueLoadStartContext,
            mode: LoadMoreMode
        ) {
            getQueueController()?.maybeLoadMorePlayableList(triggerType = TriggerType.ON_PLAY_QUEUE_LOAD_COMPLETE)
            super.onPlayQueueLoadComplete(
                hasMore,
                playSource,
                loadStartContext,
                mode
            )
        }

        override fun onPlayQueueLoadSuccess(
            isInitLoad: Boolean,
            playSource: PlaySource,
            queue: PlayableQueue,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext,
            mode: LoadMoreMode
        ) {
            getQueueController()?.maybeLoadMorePlayableList(triggerType = TriggerType.ON_PLAY_QUEUE_LOAD_SUCCESS)
            super.onPlayQueueLoadSuccess(
                isInitLoad,
                playSource,
                queue,
                loadStartContext,
                loadEndContext,
                mode
            )
        }

        override fun onPlaySourceWillChange(
            oldSource: PlaySource?,
            newPlaySource: PlaySource,
            changePlayable: Boolean,
            forcePlay: Boolean
        ) {
            // Only a source change that replaces the playable without a forced play resets the
            // final state. With changePlayable=true and forcePlay=false it becomes STOPPED. With
            // forcePlay=true, or changePlayable=false, it is left alone.
            if (changePlayable && !forcePlay) {
                setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_STOPPED)
            }
            super.onPlaySourceWillChange(
                oldSource,
                newPlaySource,
                changePlayable,
                forcePlay
            )
        }

        override fun onPlaybackStateChanged(
            playable: IPlayable,
            state: PlaybackState
        ) {
            // Maps the media player's state onto the time controller. STOPPED and ERROR end time
            // tracking, PAUSED stops the fast timer and PLAYING starts it. Any other state leaves
            // the timers alone.
            when (state) {
                PlaybackState.PLAYBACK_STATE_STOPPED -> {
                    getPlaybackTimeController()?.handlePlayStop()
                }
                PlaybackState.PLAYBACK_STATE_ERROR -> {
                    getPlaybackTimeController()?.handlePlayStop()
                }
                PlaybackState.PLAYBACK_STATE_PAUSED -> {
                    getPlaybackTimeController()?.stopFastTimer()
                }
                PlaybackState.PLAYBACK_STATE_PLAYING -> {
                    getPlaybackTimeController()?.startFastTimer()
                }
                else -> {

                }
            }
            super.onPlaybackStateChanged(playable, state)
        }

        override fun onSeekComplete(
            playable: IPlayable,
            success: Boolean,
            context: SeekContext?
        ) {
            super.onSeekComplete(playable, success, context)
            // A failed seek leaves the time controller untouched, so it keeps the state set up by
            // handleSeekStart.
            if (success) {
                getPlaybackTimeController()?.handleSeekComplete()
            }
        }

        override fun onSeekStart(
            playable: IPlayable,
            oldTimeMs: Int,
            expectSeekProgress: Float
        ) {
            super.onSeekStart(playable, oldTimeMs, expectSeekProgress)
            // Listeners are notified before the time controller starts handling the seek.
            getPlaybackTimeController()?.handleSeekStart()
        }
    }

    //region mediaPlayer相关逻辑
    private fun isMediaPlayerBind(): Boolean {
        // Asks the ServiceCenter registry each time instead of caching a reference, so an unbind
        // in releaseMediaPlayer is seen right away.
        return ServiceCenter.get(bid, IMediaPlayer::class.java) != null
    }

    /**
     * An extension on IServiceCenter so it can sit inside init's bind chain. When there is no
     * factory it returns the receiver unchanged and binds nothing. The bind callback gives the new
     * player the shared listener and interceptor.
     */
    private fun IServiceCenter.bindMediaPlayer(): IServiceCenter {
        val factory = mMediaPlayerFactory ?: return this
        val bid = bid
        return bind(
            bid,
            IMediaPlayer::class.java,
            factory.buildMediaPlayer(bid, this@InnerPlayer)
        ) {
            it.setMediaPlayerListener(mCompositePlayerListener)
            it.setMediaInterceptor(mInterceptors)
        }
    }

    /**
     * Getter that rebuilds the media player on demand: after releaseMediaPlayer unbinds it, the
     * next access binds a fresh one from the factory and gives it the current playable. The data
     * source is set as coming from a player release, with the user's speed, or 1.0 when none is set.
     */
    private val mediaPlayer: IMediaPlayer?
        get() {
            if (!isMediaPlayerBind()) {
                // Binds a new player through the factory, then gives it the current playable with
                // isFromPlayerRelease set.
                ServiceCenter.bindMediaPlayer()
                (getService(IMediaPlayer::class.java) to getCurrentPlayable())
                    .biLet { mediaPlayer, playable ->
                        mediaPlayer.setDataSource(
                            playable,
                            MediaPlayerDataConfig(
                                playModeType = getPlayModeService(bid)?.getPlayModeType(playable)
                                    .orDefault(),
                                isFromPlayerRelease = true,
                                playSpeed = getService(IPlaybackSpeedConfigService::class.java)?.getPlaySpeedSetByUser()
                                    ?: 1.0F
                            )
                        )
                        //播放顿时发现之前有内存回收的数据，则更新播放进度
                        mRemoveTrimMemoryResult?.invoke(bid)?.run {
                            // A saved playback time is applied with seekToTime only after
                            // setDataSource, so the seek targets the new source. For example, a
                            // player released at 42000 resumes from 42000 once rebuilt.
                            lastPlaybackTime?.run {
                                mediaPlayer.seekToTime(toLong())
                            }
                        }
                    }
            }
            // Returns null when no factory was set, because the bind above was then skipped.
            return getService(IMediaPlayer::class.java)
        }

    private fun maybeUpdateBgSessionTaskState(state: PlaybackState) {
        mLogger.i { "maybeUpdateBgSessionTaskState, state: $state" }
        state.isPlayingState()
    }

    private fun notifyAutoChangeNextIntercepted(result: AutoChangeToNextInterceptResult) {
        // Sends the event through the composite listener only. It does not change any player or
        // queue state.
        mCompositePlayerListener.onAutoChangeNextIntercepted(result)
    }

    private fun getPlaybackTimeController(): IPlaybackTimeController? {
        return getService(IPlaybackTimeController::class.java)
    }
    // endregion

    //region lifecycle
    override fun onUnRegister() {
        super.onUnRegister()
        // Unregistering from the service center also tears down the player.
        destroy(DestroyReason("bach_player_unregister"))
    }

    override fun destroy(reason: DestroyReason) {
        executor?.checkIsPlayerThread()
        // Goes through the mediaPlayer getter, so if no player is bound, one is bound before
        // destroy runs. The services bound in init are not unbound here; only the interceptors and
        // listeners are cleared.
        mediaPlayer?.destroy(reason)
        mInterceptors.clear()
        mCompositePlayerListener.clear()
    }
    //endregion

    private fun setFinalPlaybackState(state: PlaybackState) {
        // Does nothing when finalPlaybackStateEnable was false in init, because no controller is
        // bound then.
        getFinalPlaybackStateController()?.setFinalPlaybackState(state)
    }

    private fun getFinalPlaybackStateController(): IFinalPlaybackStateController? =
        getService(IFinalPlaybackStateController::class.java)

    private fun getQueueController(): IPlayQueueController? =
        getService(IPlayQueueController::class.java)

    /**
     * Reads the current item through the delegating queue controller, so the before-invoke action
     * and its thread check run.
     */
    private fun getCurrentPlayable(): IPlayable? =
        getCurrentQueueItem().asPlayable()

    private fun getSleepTimeController(): ISleepTimeController? =
        getService(ISleepTimeController::class.java)


    /**
     * Order of the bind chain: the controller itself, the thread executor and the media-player
     * provider come first, so the factory can find them when it builds the player with this. The
     * container lifecycle is always bound; its service only if the config provides one. The queue
     * controller is bound after the media player, together with its listeners and the shared
     * interceptor. The optional controllers follow and depend on the config flags. The delegate
     * actions are set last.
     */
    override fun init(config: InnerPlayerConfig) {
        mMediaPlayerFactory = config.mediaPlayerFactory
        mPlayerConfig = config
        //controller相关
        ServiceCenter
            .bind(config.bid, IInnerPlayerController::class.java, this)
            .bind(
                config.bid,
                IPlayerThreadExecutor::class.java,
                config.playerThreadExecutor
            )
            .bind(
                config.bid,
                IMediaPlayerProvider::class.java,
                config.mediaPlayerProvider
            ).apply {
                bind(
                    config.bid,
                    PlayerContainerLifecycle::class.java,
                    config.playerContainerLifecycle
                )
                val playerContainerLifecycleService =
                    config.playerContainerLifecycleService
                if (playerContainerLifecycleService != null) {
                    bind(config.bid,
                        PlayerContainerLifecycleService::class.java,
                        playerContainerLifecycleService)
                }
            }
            .bindMediaPlayer()
            .bind(config.bid, IPlayQueueController::class.java, buildQueueController()) {
                it.setPlayQueueListener(mCompositePlayerListener)
                it.setPlayQueueLoadListener(mCompositePlayerListener)
                it.setPlayQueueInterceptor(mInterceptors)
            }
            .bind(config.bid, IQueueLoaderProviderService::class.java, QueueLoaderProvider())
            .bind(config.bid, IPlaybackSpeedConfigService::class.java, PlaybackSpeedConfigService())

        //模块的controller相关
        config.sleepTimeController?.also {
            ServiceCenter.bind(config.bid, ISleepTimeController::class.java, it) {
                it.addSleepTimeListener(mCompositePlayerListener)
            }
        }

        //FinalPlaybackStateController
        if (config.finalPlaybackStateEnable) {
            ServiceCenter.bind(
                config.bid,
                IFinalPlaybackStateController::class.java,
                FinalPlaybackStateController("playerMusicPlay"),
            ) {
                it.setFinalPlaybackStateChangedListener(mCompositePlayerListener)
            }
        }

        if (config.playbackTimeEnable) {
            val customPlaybackTimeConfig = config.customPlaybackTimeConfig
            // Each interval falls back on its own. For example, if the custom config gives only
            // playIntervalMs, the fast interval still comes from getPlayIntervalFastMs(bid).
            ServiceCenter.bind(
                config.bid,
                IPlaybackTimeController::class.java,
                PlaybackTimeController(
                    mPlayIntervalMs = customPlaybackTimeConfig?.playIntervalMs
                        ?: getPlayIntervalMs(config.bid),
                    mPlayIntervalFastMs = customPlaybackTimeConfig?.playIntervalFastMs
                        ?: getPlayIntervalFastMs(config.bid)
                )
            ) {
                it.setPlaybackTimeListener(mCompositePlayerListener)
            }
        }
        if (config.audioFocusControllerEnable) {
            // The focus controller calls back into this player's play and pause, passing the
            // reason it supplies. A play with reason AudioFocusGain skips the focus request.
            ServiceCenter.bind(
                config.bid,
                IAudioFocusController::class.java,
                buildAudioFocusController()
            ) {
                it.addAudioFocusListener(mCompositePlayerListener)
            }
        }

        //调用代理前先把当前的mediaPlayer、queueController设置为代理目标
        mDelegateMediaPlayer.setBeforeInvokeDelegateAction {
            // Runs before every delegated call. Re-reading the mediaPlayer getter here means the
            // first delegated call after releaseMediaPlayer rebuilds and rebinds the player.
            executor?.checkIsPlayerThread()
            mDelegateMediaPlayer.delegate = mediaPlayer
        }
        mDelegateQueueController.setBeforeInvokeDelegateAction {
            executor?.checkIsPlayerThread()
            // The queue delegate is re-pointed on every call in the same way, so it always targets
            // the controller currently bound for this bid.
            mDelegateQueueController.delegate = getQueueController()
        }
    }

    private fun buildQueueController(): IPlayQueueController =
        PlayQueueController(
            loopModeQueueControllerFactory = getLoopModeQueueControllerFactory(bid),
            mIsPlayingPlayer = { mIsPlayingPlayer?.invoke(this) ?: false },
        )

    private fun buildAudioFocusController(): IAudioFocusController =
        DefaultAudioFocusController(
            mContext = ContextUtil.context,
            mPlay = { play(it) },
            mPause = { pause(it) },
        )

    override fun seekTo(
        position: Float,
        context: SeekContext?
    ) {
        executor?.checkIsPlayerThread()
        // Turns a fraction into a time. For example, 0.25 with a duration of 200000 seeks to
        // 50000, in the same unit as getDuration.
        seekToTime(
            (position * getDuration()).toLong(),
            context
        )
    }

    override fun getPlaybackProgress(): Float {
        executor?.checkIsPlayerThread()
        val playbackTime = getPlaybackTime()
        val duration = getDuration()
        // For example, 30000 of 120000 gives 0.25. A zero duration, such as before a source is
        // loaded, returns 0 instead of dividing by zero.
        return if (duration == 0) 0f else playbackTime * 1.0f / duration.toFloat()
    }

    //region play,pause,stop

    /**
     * 是否处于播放状态
     */
    override fun isPlaying(): Boolean {
        executor?.checkIsPlayerThread()
        // Based on the final state, not the media player. It stays false whenever no final-state
        // controller is bound, because that state then defaults to STOPPED.
        return getFinalPlaybackState().isPlayingState()
    }

    /**
     * 用来判断真实的播放状态，而不是播放请求是否调用成功
     */
    override fun isRealPlaying(): Boolean {
        executor?.checkIsPlayerThread()
        val mediaPlayer: IMediaPlayer = mediaPlayer ?: return false
        val playbackState: PlaybackState? = mediaPlayer.getPlaybackState()
        val loading: Boolean = mediaPlayer.isLoading()
        // Both conditions are needed: a player that reports PLAYING while still buffering counts
        // as not playing. A missing player also gives false.
        return playbackState == PlaybackState.PLAYBACK_STATE_PLAYING && !loading
    }

    override fun isPaused(): Boolean {
        executor?.checkIsPlayerThread()
        val playbackState = getFinalPlaybackState()
        return playbackState == PlaybackState.PLAYBACK_STATE_PAUSED
    }

    override fun shouldInterceptPlayAndPause(
        willPlayOrPause: Boolean,
        playable: IPlayable?,
        isPlay: Boolean,
        playReason: PlayReason?
    ): Boolean {
        executor?.checkIsPlayerThread()
        // With no media player the result is null, which counts as not intercepted. playReason is
        // wrapped in an InterceptContext for the player's interceptors.
        val result = mediaPlayer?.shouldInterceptPlayAndPause(
            willPlayOrPause,
            playable,
            isPlay,
            InterceptContext(playReason)
        )
        return result?.isIntercepted == true
    }

    override fun getFinalPlaybackState(): PlaybackState {
        executor?.checkIsPlayerThread()
        // STOPPED is the default when no final-state controller is bound.
        return getFinalPlaybackStateController()?.getFinalPlaybackState()
            ?: PlaybackState.PLAYBACK_STATE_STOPPED
    }

    /**
     * 播放当前歌曲，当前没有歌曲时先加载队列，加载成功后再播放
     */
    override fun play(reason: PlayReason): Boolean {
        //插件拦截是否播放
        if (shouldInterceptPlayAndPause(
                true,
                getCurrentPlayable(),
                true,
                reason
            )
        ) {
            // An intercepted play releases audio focus and syncs the final state with the media
            // player's actual state, STOPPED if there is no player.
            abandonAudioFocus?.invoke()
            val playbackState =
                mediaPlayer?.getPlaybackState() ?: PlaybackState.PLAYBACK_STATE_STOPPED
            setFinalPlaybackState(playbackState)
            return false
        }
        //请求焦点
        if (reason != PlayReason.AudioFocusGain) {
            // Focus is requested before playback starts. A focus-gain play skips the request, so
            // regaining focus does not ask for it again.
            requestAudioFocusAndInterceptPlayIfFailed?.invoke(this, reason)
        }

        //开始播放
        val currentPlayable = getCurrentPlayable()
        mLogger.i { "play, currentPlayable: $currentPlayable" }
        if (currentPlayable != null) {
            // If a current playable exists, play starts at once. The rest of this method only runs
            // for an empty queue.
            return innerPlay(reason)
        }

        // Three cases for an empty queue. Not loading with nothing more to load returns false. Not
        // loading with more available starts a load. A load already running is joined without
        // starting a new one.
        val isQueueLoading = getPlayQueueLoadResult()?.isLoading ?: false
        if (!isQueueLoading && !hasMorePlayableToLoad()) {
            return false
        }
        if (!isQueueLoading) {
            maybeLoadMorePlayableList(triggerType = TriggerType.PLAYER_PLAY)
        }
        //这里addPlayerListener需要释放，否则oom
        addPlayerListener(object : IPlayerListener {
            // A one-shot listener: it removes itself on success and on failure. On success it
            // calls innerPlay, so interceptors and focus are not checked again, and a failed load
            // leaves playback stopped without another callback.
            override fun onPlayQueueLoadNextSuccess(
                hasMore: Boolean,
                playSource: PlaySource,
                queue: PlayableQueue,
                loadStartContext: QueueLoadStartContext,
                loadEndContext: QueueLoadEndContext
            ) {
                mLogger.i { "play, load next success" }
                removePlayerListener(this)
                innerPlay(reason)
            }

            override fun onPlayQueueLoadNextFailed(
                hasMore: Boolean,
                playSource: PlaySource,
                error: Throwable,
                loadStartContext: QueueLoadStartContext,
                loadEndContext: QueueLoadEndContext
            ) {
                mLogger.e { "play, load next failed" }
                removePlayerListener(this)
            }
        })
        // true means playback is pending on the queue load, not that it has started.
        return true
    }

    override fun pause(reason: PauseReason): Boolean {
        executor?.checkIsPlayerThread()
        // The final state becomes PAUSED only if the player paused and the old final state was
        // neither STOPPED nor ERROR. For example, a pause while STOPPED returns true but the state
        // stays STOPPED.
        var pauseResult = mediaPlayer?.pause(reason) == true
        val oldFinalPlaybackState = getFinalPlaybackState()
        if (pauseResult
            && oldFinalPlaybackState != PlaybackState.PLAYBACK_STATE_STOPPED
            && oldFinalPlaybackState != PlaybackState.PLAYBACK_STATE_ERROR
        ) {
            setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_PAUSED)
        }
        mLogger.i { "pause" }
        return pauseResult
    }

    override fun stop(reason: StopReason) {
        executor?.checkIsPlayerThread()
        // The player stops first, then the final state is set to STOPPED.
        innerStop(reason)
        setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_STOPPED)
    }

    override fun handleFakeCompletion(stopReason: StopReason) {
        executor?.checkIsPlayerThread()
        // The current playback stops before the media player handles the completion, so its
        // completion runs on a stopped player.
        innerStop(stopReason)
        mediaPlayer?.handleFakeCompletion(stopReason)
    }

    override fun handlePlayerError(error: Throwable) {
        executor?.checkIsPlayerThread()
        mediaPlayer?.handlePlayerError(error)
    }

    override fun changeToNextQueueItem(reason: PlayReason?): Boolean {
        executor?.checkIsPlayerThread()
        if (!canSkipNextQueueItem()) return false
        val nextQueueItem = getNextQueueItem()
        val currentQueueItem = getCurrentQueueItem()
        //下一首与当前相同时先停止当前播放
        if (currentQueueItem != null && currentQueueItem == nextQueueItem) {
            innerStop(StopReason.PlayPrevOrNext)
        }
        // Returns false when no queue controller is bound.
        return getQueueController()?.changeToNextQueueItem(reason) ?: false
    }

    override fun changeToPrevQueueItem(reason: PlayReason?): Boolean {
        executor?.checkIsPlayerThread()
        if (!canSkipPreviousQueueItem()) return false
        val prevQueueItem = getPrevQueueItem()
        val currentQueueItem = getCurrentQueueItem()
        //上一首与当前相同时先停止当前播放
        if (currentQueueItem != null && currentQueueItem == prevQueueItem) {
            innerStop(StopReason.PlayPrevOrNext)
        }
        return getQueueController()?.changeToPrevQueueItem(reason) ?: false
    }

    /**
     * 播放下一首歌
     */
    override fun playNext(reason: PlayReason) {
        executor?.checkIsPlayerThread()
        //切换到下一首
        if (!changeToNextQueueItem(reason)) return
        //播放下一首
        if (shouldInterceptPlayAndPause(
                false,
                getNextQueueItem().asPlayable(),
                true,
                reason
            )
        ) {
            return
        }
        // The full play path runs: interceptor check, focus request and queue-load fallback.
        play(reason)
    }

    override fun playPrev(reason: PlayReason) {
        executor?.checkIsPlayerThread()
        // A failed move to the previous item ends the call without playing.
        if (!changeToPrevQueueItem(reason)) return
        if (shouldInterceptPlayAndPause(
                true,
                getPrevQueueItem().asPlayable(),
                true,
                reason
            )
        ) {
            return
        }
        play(reason)
    }

    /**
     * Two gates come first: a mIsPlayingPlayer callback that returns false, and a current item
     * that is not an IPlayable. Both return false without touching state. Interceptors and focus
     * are left to the callers. The final state becomes PLAYING only when the media player accepts
     * play.
     */
    private fun innerPlay(reason: PlayReason): Boolean {
        mLogger.i { "innerPlay, reason: $reason" }
        executor?.checkIsPlayerThread()
        if (mIsPlayingPlayer?.invoke(this) == false) {
            return false
        }
        val currentQueueItem = getCurrentQueueItem()
        if (currentQueueItem !is IPlayable) {
            mLogger.e { "innerPlay, current queue item is not playable: $currentQueueItem" }
            return false
        }

        //开始播放
        val play = mediaPlayer?.play(reason) == true
        if (play) {
            setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_PLAYING)
        }
        return play
    }

    private fun innerStop(reason: StopReason) {
        mLogger.i { "innerStop" }
        // Leaves the final state alone. Callers decide it: stop sets STOPPED, and single-loop
        // restarts right away.
        mediaPlayer?.stop(reason)
    }

    //endregion

    //region change and update
    /**
     * 用来更新mediaPlayer的数据源
     */
    private fun updateMediaPlayerDataSource() {
        // Reads the item straight from the queue controller. A null playable is passed to
        // setDataSource as it is. The speed is the user's saved speed, or 1.0 if none is saved.
        executor?.checkIsPlayerThread()
        val playable = getQueueController()?.getCurrentQueueItem().asPlayable()
        mediaPlayer?.also {
            val config = MediaPlayerDataConfig(
                playModeType = getPlayModeService(bid)?.getPlayModeType(playable)
                    .orDefault(),
                playSpeed = getService(IPlaybackSpeedConfigService::class.java)?.getPlaySpeedSetByUser()
                    ?: 1.0F
            )
            it.setDataSource(playable, config)
        }
    }
    //endregion

    override fun setPlaybackSpeed(data: PlaybackSpeedData) {
        executor?.checkIsPlayerThread()
        (getService(IPlaybackSpeedConfigService::class.java) as? PlaybackSpeedConfigService)?.setPlaySpeedSetByUser(data.speed)
        mediaPlayer?.setPlaybackSpeed(data)
    }

    //region get
    override fun getExecutor(): IPlayerThreadExecutor? = getService(IPlayerThreadExecutor::class.java)

    override fun getCollaboratePlayerController(): IPlayerController? {
        executor?.checkIsPlayerThread()
        // Returns null when no media player is bound.
        return mediaPlayer?.getCollaboratePlayerController()
    }

    override fun getCacheQueueLoader(playSource: PlaySource): ICachedQueueLoader? {
        executor?.checkIsPlayerThread()
        // The provider is fetched fresh for this bid on each call. It is null if init has not run.
        val provider: IQueueLoaderProvider? =
            ServiceCenter.get(bid, IQueueLoaderProviderService::class.java)
        return provider?.getCacheQueueLoader(playSource)
    }

    override fun getQueueLoader(playSource: PlaySource): ISimpleQueueLoader? {
        executor?.checkIsPlayerThread()
        val provider: IQueueLoaderProvider? =
            ServiceCenter.get(bid, IQueueLoaderProviderService::class.java)
        return provider?.getQueueLoader(playSource)
    }

    override fun getLeftSleepTimeData() =
        executor?.checkIsPlayerThread()
            .run { getService(ISleepTimeController::class.java)?.getLeftSleepTimeS() }

    /**
     * Returns 0 when there is no current playable or no duration delegate. Otherwise the duration
     * since the last mark, taken from elapsedRealtime and uptimeMillis, is added to the duration
     * stored for this queueItemId. If nothing is stored, the new duration is used alone.
     */
    override fun getRealPlayTime(): Int {
        executor?.checkIsPlayerThread()
        (getCurrentPlayable()?.queueItemId ?: return 0)
            .run {
                val playDurationDelegate =
                    getService(IPlayDurationDelegate::class.java) ?: return 0
                var newPlayDuration = playDurationDelegate.getNewPlayDuration(
                    SystemClock.elapsedRealtime(),
                    SystemClock.uptimeMillis()
                )
                playDurationDelegate.getPlayDuration(this)
                    ?.plus(newPlayDuration)
                    ?.also {
                        newPlayDuration = it
                    }
                return newPlayDuration?.duration ?: 0
            }
    }

    override fun getSelectedSleepTimeS(): Long? =
        executor?.checkIsPlayerThread()
            .run { getService(ISleepTimeController::class.java)?.getSelectedSleepTimeS() }

    //endregion

    override fun setSelectedSleepTime(selectedTimeS: Long?) {
        executor?.checkIsPlayerThread()
        // Does nothing when no sleep controller was given in init.
        getSleepTimeController()?.setSelectedSleepTime(selectedTimeS)
    }

    override fun setSleepAfterPlayEnd(sleepAfterPlayEnd: Boolean?) {
        executor?.checkIsPlayerThread()
        // null counts as false.
        getSleepTimeController()?.setSleepAfterPlaybackEnd(sleepAfterPlayEnd == true)
    }

    /**
     * Does not check the thread, but the change notice is posted to the player thread. If no
     * executor is bound, no notice is sent.
     */
    override fun addPlayerInterceptor(interceptor: IPlayerInterceptor) {
        mInterceptors.addInterceptor(interceptor)
        notifyInterceptorChange()
    }

    override fun removePlayerInterceptor(interceptor: IPlayerInterceptor) {
        mInterceptors.removeInterceptor(interceptor)
        notifyInterceptorChange()
    }

    override fun notifyInterceptorChange() {
        // Listeners get onInterceptChange on the player thread no matter which thread changed the
        // interceptors.
        executor?.runInPlayerThread {
            mCompositePlayerListener.onInterceptChange()
        }
    }

    override fun notifyPlayingPlayerChanged(playerType: PlayerType) {
        executor?.checkIsPlayerThread()
        mCompositePlayerListener.onPlayingPlayerChanged(playerType)
    }

    override fun addPlayerListener(listener: IPlayerListener) {
        // play and changePlaySource add one-shot listeners here, and those listeners remove
        // themselves from inside their callbacks.
        mCompositePlayerListener.addPlayerListener(listener)
    }

    override fun removePlayerListener(listener: IPlayerListener) {
        mCompositePlayerListener.removePlayerListener(listener)
    }

    override fun recoverQueueLoopModeSetByUser() {
        // Goes through the delegate, so the queue controller is re-resolved and the thread is
        // checked first.
        mDelegateQueueController.recoverQueueLoopModeSetByUser()
    }

    /**
     * Returns a failed result when no player is bound or the final state counts as playing.
     * Otherwise it sets STOPPED and reads the playback time before destroying and unbinding the
     * player. For example, a player paused at 42000 gives TrimMemoryResult(true, 42000). The next
     * mediaPlayer access rebuilds the player.
     */
    override fun releaseMediaPlayer(): TrimMemoryResult {
        executor?.checkIsPlayerThread()
        val bid = bid
        if (!isMediaPlayerBind()) {
            return TrimMemoryResult(false, null)
        }
        if (isPlaying()) {
            ensureNotReachHere("player: $this, isPlaying ${getCurrentPlayable()}")
            return TrimMemoryResult(false, null)
        }
        setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_STOPPED)
        //记录当前的播放进度信息,用于后续播放时快速恢复至该进度
        val playbackTime = getPlaybackTime()

        //销毁mediaPlayer
        mediaPlayer?.destroy(destroyReason = DestroyReason("release_media_player"))
        // Unbinding makes isMediaPlayerBind false, which triggers the rebuild in the getter.
        ServiceCenter.unbind(bid, IMediaPlayer::class.java)
        return TrimMemoryResult(true, playbackTime)
    }

    override fun removeNotification() {
        executor?.checkIsPlayerThread()
        // Does nothing if no notification service is bound for this bid.
        getService(IUpdateNotificationControllerService::class.java)?.removeNotification()
    }

    override fun changePlaySource(
        playSource: PlaySource,
        play: Boolean,
        changePlayable: Boolean,
        callerContext: ICallerContext
    ): Result {
        executor?.checkIsPlayerThread()
        // A null result, meaning no queue controller, is not treated as a failure, and the method
        // goes on.
        val result = getQueueController()?.changePlaySource(
            playSource = playSource,
            play = play,
            changePlayable = changePlayable,
        )
        // Only an explicit failure returns early, and the queue's result is passed back unchanged.
        if (result?.isSuccess == false) {
            mLogger.e { "changePlaySource failed, playSource: $playSource, result: $result" }
            return result
        }
        // Both branches register a one-shot listener and then trigger a load. Inside the
        // callbacks, playSource is the callback's parameter, not this method's argument. On
        // success, a start time set on that source is sought first, then play runs if requested
        // and canPlayAndPause allows, with the source's reason or ChangePlaySource. On failure,
        // the final queue change is announced and the state becomes STOPPED.
        if (!changePlayable) {
            addPlayerListener(object : IPlayerListener {
                override fun onPlayQueueLoadNextSuccess(
                    hasMore: Boolean,
                    playSource: PlaySource,
                    queue: PlayableQueue,
                    loadStartContext: QueueLoadStartContext,
                    loadEndContext: QueueLoadEndContext
                ) {
                    removePlayerListener(this)
                    playSource.startTimeMs?.run {
                        seekToTime(
                            seekPosition = toLong(),
                        )
                    }
                    if (play && canPlayAndPause()) {
                        this@InnerPlayer.play(playSource.playReason ?: PlayReason.ChangePlaySource)
                    }
                }

                override fun onPlayQueueLoadNextFailed(
                    hasMore: Boolean,
                    playSource: PlaySource,
                    error: Throwable,
                    loadStartContext: QueueLoadStartContext,
                    loadEndContext: QueueLoadEndContext
                ) {
                    removePlayerListener(this)
                    // Listeners can tell the branches apart only by the QueueChangeReason.
                    val context = PlayQueueFinalChangeContext(QueueChangeReason.CHANGE_PLAY_SOURCE_NOT_CHANGE_PLAYABLE)
                    getQueueController()?.notifyFinalPlayQueueChanged(context)
                    setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_STOPPED)
                }
            })
            getQueueController()?.maybeLoadMorePlayableList(triggerType = TriggerType.CHANGE_PLAY_SOURCE)
            // Success here means the change was accepted. The load result arrives later through
            // the listener.
            return Result(
                isSuccess = true,
                errorCode = null,
            )
        }
        mWillPlayAfterChangePlaySource = play
        addPlayerListener(object : IPlayerListener {
            override fun onPlayQueueLoadNextSuccess(
                hasMore: Boolean,
                playSource: PlaySource,
                queue: PlayableQueue,
                loadStartContext: QueueLoadStartContext,
                loadEndContext: QueueLoadEndContext
            ) {
                removePlayerListener(this)
                playSource.startTimeMs?.run {
                    seekToTime(
                        seekPosition = toLong(),
                    )
                }
                if (play && canPlayAndPause()) {
                    this@InnerPlayer.play(playSource.playReason ?: PlayReason.ChangePlaySource)
                }
            }

            override fun onPlayQueueLoadNextFailed(
                hasMore: Boolean,
                playSource: PlaySource,
                error: Throwable,
                loadStartContext: QueueLoadStartContext,
                loadEndContext: QueueLoadEndContext
            ) {
                removePlayerListener(this)
                // Same as the branch above, except for the change reason.
                val context = PlayQueueFinalChangeContext(QueueChangeReason.CHANGE_PLAY_SOURCE)
                getQueueController()?.notifyFinalPlayQueueChanged(context)
                setFinalPlaybackState(PlaybackState.PLAYBACK_STATE_STOPPED)
            }
        })
        getQueueController()?.maybeLoadMorePlayableList(triggerType = TriggerType.CHANGE_PLAY_SOURCE)
        // The same as above: accepted, with the load still pending.
        return Result(
            isSuccess = true,
            errorCode = null,
        )
    }

    override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
        executor?.checkIsPlayerThread()
        // Returns without effect when no media player is available.
        mediaPlayer?.triggerPreRender(trigger, playable)
    }
}
