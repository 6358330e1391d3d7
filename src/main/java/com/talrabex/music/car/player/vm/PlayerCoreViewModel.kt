/*
 * Bridges one player controller, chosen by a PlayerType, to LiveData for a car player screen:
 * playback state, progress, buffering, loop mode, queue views, sound quality, play source, lyrics
 * and errors. bindPlayer must set the player type before lifecycleObserver sees ON_START. ON_START
 * snapshots the controller's state in initPlayerState and then attaches playerListener; ON_STOP
 * detaches it, so events missed while stopped are only picked up by the next snapshot. Most
 * controller reads and commands are queued through runInPlayerThread, and results reach observers
 * through postValue, so the UI sees them later on the main thread. The listener callbacks rebuild
 * the two queue-derived lists, a previous/current/next triple and an upcoming-queue list, whenever
 * the current item or the queue changes.
 */
package com.talrabex.music.car.player.vm

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.biz.playing.lyrics.Lyric
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.mediaplayer.quality.IOpenSdkQualityManager
import com.talrabex.biz.playing.player.mediaplayer.quality.UserSelectedQualityData
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.biz.common.api.getErrorService
import com.talrabex.music.biz.common.api.error.IErrorService
import com.talrabex.music.car.album_api.CubeAlbumService
import com.talrabex.music.car.common.ext.unSticky
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.lyrics_api.CubeLyricsService
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.player.model.ChangeUserSelectedQualityResult
import com.talrabex.music.car.player.model.LoadState
import com.talrabex.music.car.player.model.SoundQualityMode
import com.talrabex.music.car.player.utils.map
import com.talrabex.music.car.player.utils.toIconRes
import com.talrabex.music.car.player.widget.seek.ISeekBar
import com.talrabex.music.common.idl.entity.player.NetDuration
import com.talrabex.music.common.idl.entity.player.NetFragmentType
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayFailedContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.getNextPlayable
import com.talrabex.player.api.playercontroller.getPrePlayable
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class PlayerCoreViewModel : BaseViewModel() {

    companion object {
        const val TAG = "PlayerCoreViewModel"
        // 空 adapter PlayList 上报前的 debounce 时长，窗口内只保留最后一次空 list。
        // 非空 list 仍然即时上报，不延迟。
        private const val EMPTY_ADAPTER_PLAY_LIST_DEBOUNCE_MS = 500L
    }

    /**
     * The services below are created on first use, so constructing the view model does not build
     * them.
     */
    private val playingService: IPlayingService by lazy {
        PlayerCoreViewModelPlayingService()
    }

    /**
     * Typed as nullable, so it is always reached through safe calls; if it gives no converted
     * error, initPlayerState treats a failed first load as LOAD_ERROR.
     */
    private val errorService: IErrorService? by lazy {
        PlayerCoreViewModelErrorService()
    }

    private val lyricsService: CubeLyricsService by lazy {
        PlayerCoreViewModelLyricsService()
    }

    private val albumService: CubeAlbumService by lazy {
        PlayerCoreViewModelAlbumService()
    }

    /**
     * Taken from playingService on first access and shared by the option list, the
     * selected-quality sync and the label conversion.
     */
    internal val soundQualityManager: IOpenSdkQualityManager by lazy {
        playingService.qualityManager
    }

    /**
     * These hold cached answers from the controller and change only in
     * updateCanSkipQueueItemState. They are written on the player thread and read as plain fields
     * through canSkipToPrevQueueItem and canSkipToNextQueueItem.
     */
    private var _canSkipToPrevQueueItem: Boolean = false
    private var _canSkipToNextQueueItem: Boolean = false
    /**
     * Holds the full real queue as the controller reports it; findQueueItemInQueue searches its
     * last delivered value.
     */
    private val _playList: MutableLiveData<List<IQueueItem>> by lazy {
        MutableLiveData<List<IQueueItem>>()
    }

    /**
     * Holds three slots in the order previous, current, next, each null when missing;
     * maybePostAdapterPlayList decides when an all-null triple is posted.
     */
    private val _adapterPlayList: MutableLiveData<List<IQueueItem?>> by lazy {
        MutableLiveData<List<IQueueItem?>>()
    }

    /**
     * Holds the current item followed by the items after it, each paired with its index in the
     * real queue; changeShowPlayList builds it.
     */
    private val _showPlayList: MutableLiveData<List<Pair<IQueueItem, Int>>> by lazy {
        MutableLiveData<List<Pair<IQueueItem, Int>>>()
    }

    /**
     * True when the last changeAdapterPlayList found a previous playable; it is public and
     * mutable, and is also exposed read-only as hasPresOne.
     */
    var _hasPresOne = false

    private val _playMode: MutableLiveData<QueueLoopMode> by lazy {
        MutableLiveData<QueueLoopMode>()
    }

    /**
     * Turns each loop mode into an icon resource through toIconRes.
     */
    val playModeIcon: LiveData<Int> by lazy {
        _playMode.map { loopMode -> loopMode.toIconRes() }
    }
    /**
     * Receives a loop mode only when onQueueLoopModeChanged reports isSetByUser, whereas _playMode
     * follows every change.
     */
    private val _playModeChanged: MutableLiveData<QueueLoopMode> by lazy {
        MutableLiveData<QueueLoopMode>()
    }

    val playModeUnSticky: LiveData<Pair<QueueLoopMode, Boolean>> = _playModeChanged.unSticky()
    /**
     * Holds the index of the current item in the real queue; onPlayQueueChanged posts it only when
     * it differs from the value already delivered.
     */
    private val _selectedIndex: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Initialized eagerly at this point because playingSongName, durationMs and isPaySong further
     * down read it through playingMedia during construction. Declared below them, it would still
     * be null when they map over it.
     */
    private val _playingMedia: MutableLiveData<IQueueItem?> = MutableLiveData<IQueueItem?>()
    private val _isPlaying: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Public and mutable; _currentProgressMsLiveData below is the same object, so progress posted
     * by the listener and values set from outside share one stream.
     */
    val currentProgressMsLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    private val _currentProgressMsLiveData: MutableLiveData<Int> = currentProgressMsLiveData

    /**
     * Set from outside; onCleared drops the reference.
     */
    var seekBar: ISeekBar? = null

    // 播放失败的 playable 及错误信息
    private val _playerError = MutableLiveData<Pair<IPlayable, String>>()

    /**
     * Each value comes from onPlayFailed and pairs the failed playable with its message, which is
     * an empty string when no message could be derived.
     */
    val playerError: LiveData<Pair<Pair<IPlayable, String>, Boolean>> =
        _playerError.unSticky()
    /**
     * Holds the ids of queue items whose status changed, exactly as passed to
     * onQueueItemStatusChange.
     */
    private val _playableStatusChanged = MutableLiveData<List<String>>()

    /**
     * Publishes a new current item and the controller's current index; a null item is still posted
     * so observers clear. For a non-null item it also starts lyric loading, posts the preview or
     * chorus span for playables and rebuilds both queue views. The slide flag is always reset to
     * false at the end, so a seek-bar drag does not carry over to the new item.
     */
    private fun initCurrentQueueItem(queueItem: IQueueItem?) {
        CubeLogger.d(TAG, "initCurrentQueueItem queueItem:" + queueItem)
        _playingMedia.postValue(queueItem)
        _selectedIndex.postValue(playerController.getCurrentIndex())
        queueItem?.let {
            loadLrcIfNeeded(it)
            (it as? IPlayable)?.let { playable -> updateChorus(playable) }
            changeAdapterPlayList()
            changeShowPlayList()
        }
        stopSlideSeekbar()
    }

    /**
     * Set once by bindPlayer. The ON_START handler and isBoundToPlayer check isInitialized, but
     * playerController and isBoundenToMainPlayer read it directly and throw if it was never set.
     */
    private lateinit var playerType: PlayerType

    val playableStatusChanged: LiveData<Pair<List<String>, Boolean>> =
        _playableStatusChanged.unSticky()
    /**
     * True while the seek bar is being dragged; startSlideSeekbar sets it, and stopSlideSeekbar
     * and every current-item change clear it.
     */
    private val _slideSeekbar: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Keeps at most one lyric request running, because loadLrcIfNeeded cancels an active job
     * before launching the next.
     */
    private var lyricLoadJob: Job? = null

    /**
     * 空 adapterPlayList 上报的 forward debounce job。
     * 见 [maybePostAdapterPlayList]。
     */
    private var emptyAdapterPlayListJob: Job? = null

    /**
     * Holds the last loaded lyric with the track it belongs to. loadLrcIfNeeded skips loading when
     * the item matches, and ON_STOP clears it so the next start loads again.
     */
    private var lyric: Pair<TrackPlayable, Lyric>? = null

    /**
     * Resolved from playerType on first access, so nothing that touches playerController may run
     * before bindPlayer.
     */
    val playerController: IPlayerController by lazy {
        CubeLogger.d(TAG, "playerController playerType isMainPlayer: ${playerType == DefaultPlayerType.MAIN}")
        LunaPlayer.getOrBuildPlayerController(playerType, true)
    }

    val playingSongName = playingMedia.map { it?.getTitle()?.toString() }
    /**
     * Joins a track's artist names with a slash, and a null name becomes an empty segment: names
     * A, null, B give "A//B". Items that are not TrackPlayable give null.
     */
    val playingArtistsName = playingMedia.map { queueItem ->
        (queueItem as? TrackPlayable)?.track?.relatedInfo?.artists?.joinToString("/") { artist -> artist?.name.orEmpty() }
    }
    /**
     * Holds the buffered amount in milliseconds, computed as duration times the buffer fraction; a
     * 240000 ms track at 0.25 gives 60000.
     */
    private val _bufferPercentMs: MutableLiveData<Int> = MutableLiveData()
    val bufferPercentMs: LiveData<Int>
        get() = _bufferPercentMs

    /**
     * Holds the raw buffer fraction as reported by the controller, alongside the millisecond value
     * above.
     */
    private val _bufferPercent = MutableLiveData<Float>()

    val bufferPercent: LiveData<Float>
        get() = _bufferPercent

    /**
     * Gives the play duration for track items and 0 for any other item or none, which also makes
     * the buffered milliseconds 0.
     */
    val durationMs = playingMedia.map { (it as? TrackPlayable)?.getPlayDuration() ?: 0 }
    /**
     * Gives 1 when the current item is a preview and 0 otherwise, including for an item that is
     * not playable or absent.
     */
    val isPaySong =
        playingMedia.map { (it as? IPlayable)?.isPreview }.map { if (it == true) 1 else 0 }

    /* 当前选中的音质 */
    internal val _selectedSoundQuality: MutableLiveData<UserSelectedQuality> = MutableLiveData()
    /**
     * Holds the quality actually being played, read from the controller's AV info on start, render
     * start and user quality change.
     */
    private val _soundQualitySimplifiedDes: MutableLiveData<Quality> = MutableLiveData()

    /**
     * Gives the label of the user-selectable quality that matches the played quality, or an empty
     * string when the played quality is missing or cannot be converted.
     */
    val soundQualitySimplifiedDes: LiveData<String> by lazy {
        _soundQualitySimplifiedDes.map { quality ->
            quality?.let { soundQualityManager.convertToUserSelectedQuality(it)?.label }.orEmpty()
        }
    }

    //音质选项列表
    private val _supportSoundQualityList: MutableLiveData<List<UserSelectedQualityData>> =
        MutableLiveData()
    val supportSoundQualityList: LiveData<List<SoundQualityMode>> =
        MediatorLiveData<List<SoundQualityMode>>().apply {
            // Converts each supported entry to a SoundQualityMode with map(); a null list yields a
            // null value.
            addSource(_supportSoundQualityList) { list ->
                value = list?.map { it.map() }
            }
            // The rows read the selected label when bound, so a new selection re-emits the list
            // to rebind them. Before any list has arrived, value is null and stays null.
            addSource(_selectedSoundQuality) {
                value = value?.toList()
            }
        }

    /**
     * Internal rather than private, so other classes in the module can post the outcome of a
     * quality switch; observers read it through changeSoundQualityState.
     */
    internal val _changeSoundQualityState = MutableLiveData<ChangeUserSelectedQualityResult>()
    /* 切换音质动作的状态 */
    val changeSoundQualityState: LiveData<Pair<ChangeUserSelectedQualityResult, Boolean>> =
        _changeSoundQualityState.unSticky()

    /**
     * Holds the span posted by updateChorus; the flag is true for a preview span and false for a
     * chorus span.
     */
    private val _previewDuration: MutableLiveData<Pair<NetDuration, Boolean>> = MutableLiveData()
    val previewDuration: LiveData<Pair<NetDuration, Boolean>>
        get() = _previewDuration

    private val _currentPlaySource: MutableLiveData<PlaySource> = MutableLiveData()
    val currentPlaySource: LiveData<PlaySource>
        get() {
            return _currentPlaySource
        }
    /**
     * Gives the name of the current play source.
     */
    val currentPlaySourceName = currentPlaySource.map { it.name }
    private val _changePlaySourceState =
        MutableLiveData<Pair<LoadState, PlayBySourceResult>>()
    val changePlaySourceState: LiveData<Pair<Pair<LoadState, PlayBySourceResult>, Boolean>> =
        _changePlaySourceState.unSticky()

    /**
     * Holds the first-page load state of the queue; initPlayerState derives it, and the first-page
     * load callbacks update it afterwards.
     */
    private val _playQueueLoadState = MutableLiveData<LoadState>()
    val playQueueLoadState: LiveData<LoadState>
        get() = _playQueueLoadState

    /**
     * True while a later page of the queue loads; success, failure or completion of a non-first
     * page clears it.
     */
    private val _playQueueLoadMoreState = MutableLiveData<Boolean>()

    /**
     * Holds the latest loading state from the controller; it is seeded on start and updated in
     * onLoadStateChanged.
     */
    private val _playerLoadingState = MutableLiveData<LoadingState>()
    val playerLoadingState: LiveData<LoadingState>
        get() = _playerLoadingState

    /**
     * ON_START schedules a full snapshot on the player thread and then registers playerListener.
     * ON_STOP unregisters it and drops the cached lyric so lyrics are loaded again after the next
     * start. Every other event is ignored.
     */
    val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { owner, event ->
        Log.d(TAG, "lifecycleObserver event:$event, owner:$owner")
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Fails with a clear message here rather than letting playerController hit an
                // unset lateinit property.
                if (!::playerType.isInitialized) {
                    throw IllegalStateException("call bindPlayer method first!")
                }

                initPlayerState()
                playerController.addPlayerListener(playerListener)
            }

            Lifecycle.Event.ON_STOP -> {
                lyric = null
                playerController.removePlayerListener(playerListener)
            }

            else -> {
            }
        }
    }

    fun isBoundToPlayer(): Boolean {
        return ::playerType.isInitialized
    }

    /**
     * Gives an empty string until a selection has been delivered.
     */
    fun getSelectedSoundQualityLabel() = _selectedSoundQuality.value?.label ?: ""

    /**
     * Reads playerType directly, so calling it before bindPlayer throws.
     */
    fun isBoundenToMainPlayer(): Boolean {
        return playerType == DefaultPlayerType.MAIN
    }

    /**
     * Runs on the player thread and posts a full snapshot: queue load state, loading state, loop
     * mode, queue, current item, playing flag, play source, quality options and selection, buffer
     * and progress. Every write uses postValue, so observers receive these later on the main
     * thread.
     */
    private fun initPlayerState() {
        playerController.runInPlayerThread {
            val loadResult = playerController.getPlayQueueLoadResult()
            val realQueue = playerController.getRealQueue()

            // LOADING_START is shown only while a load runs and the real queue is empty. A running
            // load with items already queued falls to the else branch and counts as finished
            // unless an error is recorded.
            val loadState =
                if (loadResult?.isLoading == true && (realQueue == null || realQueue.isEmpty())) {
                    /* 第一次加载播放列表，手动设置状态*/
                    LoadState.LOADING_START
                } else {
                    val error = loadResult?.error
                    if (error == null) {
                        /* 第一次加载播放列表成功*/
                        LoadState.LOAD_FINISH
                    } else {
                        /* 第一次加载播放列表失败*/
                        val lunaError = errorService?.toLunaError(error)
                        // A converted error with code 1000000 is remapped to 2100205 when the
                        // queue is empty. Code 1000000 with items in the queue gives LOAD_FINISH,
                        // and the same code with an empty queue gives LOAD_ERROR. Any other code,
                        // or no converted error at all (null), also gives LOAD_ERROR.
                        val errorCode =
                            if (lunaError != null && lunaError.errorCode == 1000000 && (realQueue == null || realQueue.isEmpty()))
                                2100205
                            else
                                lunaError?.errorCode
                        if (errorCode != 1000000) {
                            LoadState.LOAD_ERROR
                        } else {
                            LoadState.LOAD_FINISH
                        }
                    }
                }
            _playQueueLoadState.postValue(loadState)

            _playerLoadingState.postValue(playerController.getLoadState())

            /* 初始播放模式 */
            _playMode.postValue(playerController.getCurrentQueueLoopMode())

            /* 初始播放列表 */
            _playList.postValue(playerController.getRealQueue())

            /* 初始播放歌曲 */
            val currentQueueItem = playerController.getCurrentQueueItem()
            initCurrentQueueItem(currentQueueItem)

            /* 初始播放状态 */
            _isPlaying.postValue(playerController.isPlaying())

            /* 初始播放源 */
            val playSource = playerController.getPlaySource()
            CubeLogger.d(TAG, "initPlayState playSourceName: ${playSource?.name}")
            _currentPlaySource.postValue(playerController.getPlaySource())

            /* 初始音质选项 */
            _supportSoundQualityList.postValue(soundQualityManager.getAllUserSelectedQuality(currentQueueItem))
            // Chooses the selection to show from the current item's options;
            // syncCurrentUserSelectedQuality queries the controller itself.
            syncCurrentUserSelectedQuality()

            /* 初始进度 */
            val bufferPercentFloat = playerController.getBufferPercent()
            // durationMs.value is read at this moment and falls back to 0 when nothing has been
            // delivered, which makes the buffered milliseconds 0.
            _bufferPercentMs.postValue(((durationMs.value ?: 0) * bufferPercentFloat).toInt())
            _bufferPercent.postValue(bufferPercentFloat)

            // The controller's playback time in milliseconds is truncated to Int.
            _currentProgressMsLiveData.postValue(playerController.getPlaybackTime().toInt())
            _soundQualitySimplifiedDes.postValue(playerController.getAVInfo()?.playQuality)
        }
    }

    /**
     * Only the first call takes effect; later calls, even with a different type, only log, so a
     * view model stays tied to one player for its lifetime.
     */
    fun bindPlayer(playerType: PlayerType) {
        if (!::playerType.isInitialized) {
            this.playerType = playerType
        } else {
            CubeLogger.d(TAG, "has bound playerType: $playerType")
        }
    }

    /**
     * Registered between ON_START and ON_STOP; its callbacks write LiveData only through
     * postValue, so they can run on the controller's thread.
     */
    private val playerListener = object : IPlayerListener {
        // Fast time ticks are ignored, so progress follows only onPlaybackTimeChanged.
        override fun onPlaybackTimeChangedFast(playable: IPlayable, time: Long) {
        }

        override fun onPlaybackTimeChanged(playable: IPlayable, time: Long) {
            super.onPlaybackTimeChanged(playable, time)

            // Drops ticks for any playable other than the one last delivered to _playingMedia, so
            // a late tick from the previous item does not move the new item's progress.
            if (playable != _playingMedia.value) {
                return
            }

            _currentProgressMsLiveData.postValue(time.toInt())
        }

        override fun onPlayingPlayerChanged(playerType: PlayerType) {
            super.onPlayingPlayerChanged(playerType)

            CubeLogger.d(TAG, "onPlayingPlayerChanged playerType:$playerType")
            // Resumes playback only when the main player becomes the playing one and this view
            // model is bound to the main player.
            if (playerType == DefaultPlayerType.MAIN && isBoundenToMainPlayer()) {
                play()
            }
        }

        override fun onFinalPlaybackStateChanged(
            item: IQueueItem?,
            state: PlaybackState
        ) {
            super.onFinalPlaybackStateChanged(item, state)
            CubeLogger.d(TAG, "onFinalPlaybackStateChanged state:${state}")
            _isPlaying.postValue(state.isPlayingState())
        }

        override fun onBufferingUpdate(playable: IPlayable, time: Long, percent: Float) {
            _bufferPercentMs.postValue(((durationMs.value ?: 0) * percent).toInt())
            _bufferPercent.postValue(percent)
        }

        override fun onQueueLoopModeChanged(
            source: PlaySource?,
            loopMode: QueueLoopMode,
            isSetByUser: Boolean
        ) {
            CubeLogger.d(
                TAG,
                "onQueueLoopModeChanged isSetByUser:$isSetByUser loopMode:$loopMode this:${this@PlayerCoreViewModel}"
            )
            _playMode.postValue(loopMode)
            // Only user-initiated changes reach _playModeChanged, so playModeUnSticky stays silent
            // for changes the player makes on its own.
            if (isSetByUser) _playModeChanged.postValue(loopMode)
        }

        override fun onLoadStateChanged(playable: IPlayable, loadState: LoadingState) {
            super.onLoadStateChanged(playable, loadState)
            CubeLogger.d(TAG, "onLoadStateChanged playable:${playable.getTitle()} state: ${loadState}")
            _playerLoadingState.postValue(loadState)
        }

        override fun onQueueItemStatusChange(
            queueItemIdList: List<String>,
            context: IQueueItemStatusChangeContext
        ) {
            super.onQueueItemStatusChange(queueItemIdList, context)
            CubeLogger.d(TAG, "onQueueItemStatusChange playableId:$queueItemIdList")
            _playableStatusChanged.postValue(queueItemIdList)
        }

        // When rendering starts, refreshes the preview or chorus span, the played-quality label
        // and the shown selection from the AV info read at this point.
        override fun onRenderStart(playable: IPlayable) {
            super.onRenderStart(playable)
            CubeLogger.d(TAG, "onRenderStart title:${playable.getTitle()}")
            updateChorus(playable)
            val playQuality = playerController.getAVInfo()?.playQuality
            _soundQualitySimplifiedDes.postValue(playQuality)
            syncCurrentUserSelectedQuality()
        }

        override fun onUserSelectedQualityChanged(
            playable: IPlayable?,
            fromUserSelectedQuality: UserSelectedQuality,
            toUserSelectedQuality: UserSelectedQuality
        ) {
            super.onUserSelectedQualityChanged(
                playable,
                fromUserSelectedQuality,
                toUserSelectedQuality
            )
            // Reads the played quality from AV info instead of using toUserSelectedQuality, so the
            // label shows what the controller reports as playing.
            val playQuality = playerController.getAVInfo()?.playQuality
            CubeLogger.d(TAG, "onUserSelectedQualityChanged playQuality:$playQuality")
            _soundQualitySimplifiedDes.postValue(playQuality)
        }

        // Publishes the new item and rebuilds the queue views. Quality options are refreshed only
        // for a non-null item, so a null item keeps the previous options.
        override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
            CubeLogger.d(TAG, "onCurrentQueueItemChanged queueItem: ${queueItem?.getTitle().toString()}")
            val realQueue = playerController.getRealQueue()
            CubeLogger.d(TAG, "size queueItem: ${realQueue?.size}")

            initCurrentQueueItem(queueItem)

            queueItem?.also {
                _supportSoundQualityList.postValue(soundQualityManager.getAllUserSelectedQuality(it))
            }
        }

        override fun onPlaySourceChanged(playSource: PlaySource, changePlayable: Boolean) {
            CubeLogger.d(TAG, "onPlaySourceChanged playSource:$playSource changePlayable:$changePlayable")
            _currentPlaySource.postValue(playSource)
        }

        override fun onPlayQueueLoadStart(
            isFirstPage: Boolean,
            playSource: PlaySource,
            loadEventContext: QueueLoadStartContext,
            mode: LoadMoreMode
        ) {
            Log.d(TAG, "onPlayQueueLoadStart isFirstPage:$isFirstPage")
            // The full loading state is shown only for a first page that loads while nothing is
            // current. Any other load, including a first-page reload with an item current, shows
            // the load-more indicator.
            if (isFirstPage && playerController.getCurrentQueueItem() == null) {
                _playQueueLoadState.postValue(LoadState.LOADING_START)
            }else{
                _playQueueLoadMoreState.postValue(true)
            }
        }

        override fun onPlayQueueLoadSuccess(
            isFirstPage: Boolean,
            playSource: PlaySource,
            queue: PlayableQueue,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext,
            mode: LoadMoreMode
        ) {
            Log.d(TAG, "onPlayQueueLoadSuccess isFirstPage: $isFirstPage")
            // Any successful first page marks the queue loaded and starts playback through play(),
            // which falls back to the ClickPlayButton reason.
            if (isFirstPage){
                _playQueueLoadState.postValue(LoadState.LOAD_FINISH)
                play()
            }else{
                _playQueueLoadMoreState.postValue(false)
            }
        }

        override fun onPlayQueueLoadFailed(
            isFirstPage: Boolean,
            playSource: PlaySource,
            error: Throwable,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext,
            mode: LoadMoreMode
        ) {
            CubeLogger.d(TAG, "onPlayQueueLoadFailed")
            // Mirrors onPlayQueueLoadStart: only a first page that fails with nothing current
            // shows LOAD_ERROR; any other failure just clears the load-more flag.
            if (isFirstPage && playerController.getCurrentQueueItem() == null){
                _playQueueLoadState.postValue(LoadState.LOAD_ERROR)
            }else{
               _playQueueLoadMoreState.postValue(false)
            }
        }


        override fun onPlayQueueChanged() {
            CubeLogger.d(TAG, "onPlayQueueChanged this:$this")
            val newIndex = playerController.getCurrentIndex()
            if (_selectedIndex.value != newIndex) {
                _selectedIndex.postValue(playerController.getCurrentIndex())
            }
            _playList.postValue(playerController.getRealQueue())
            changeAdapterPlayList()
            changeShowPlayList()
        }

        override fun onPlayQueueLoadComplete(
            isFirstPage: Boolean,
            playSource: PlaySource,
            loadStartContext: QueueLoadStartContext,
            mode: LoadMoreMode
        ) {
            CubeLogger.d(TAG, "onPlayQueueLoadComplete")
            // Only later pages clear the load-more flag here; the first page is settled by the
            // success or failure callbacks.
            if (!isFirstPage)_playQueueLoadMoreState.postValue(false)
        }

        override fun onPlayFailed(
            playable: IPlayable,
            error: Throwable,
            context: PlayFailedContext
        ) {
            // errorMsg goes through orEmpty, so the failure is still posted with an empty message
            // when the error service or the message is missing.
            getErrorService()?.toLunaError(error)?.errorMsg.orEmpty().let {
                CubeLogger.d(TAG, "onPlayFailed errorMsg:$it")
                _playerError.postValue(playable to it)
            }
        }
    }

    /**
     * Falls back to a fresh EventContext from CREATOR when the current item is not a track.
     */
    fun getCurrentTrackEventContext(): EventContext {
        val trackPlayable = _playingMedia.value as? TrackPlayable
        CubeLogger.d(TAG, "trackPlayable ${trackPlayable?.getTitle()}")
        return trackPlayable?.getEventContext() ?: EventContext.CREATOR.create()
    }

    /**
     * Uses ClickPlayButton when no reason is given; the play call is queued on the player thread.
     */
    fun play(reason: PlayReason? = null) {
        playerController.runInPlayerThread {
            playerController.play(reason ?: PlayReason.ClickPlayButton)
        }
    }

    /**
     * Hands the chosen quality and this view model to a task run on the player thread.
     */
    fun setSoundQuality(soundQualityMode: SoundQualityMode) {
        val quality = soundQualityMode.quality
        playerController.runInPlayerThread(PlayerCoreViewModelSetSoundQuality(quality, this))
    }

    /**
     * Shows the user's choice when it is AUTO or matches, by label, one of the current item's
     * options. Otherwise it shows the played quality converted to a user-selectable one, and keeps
     * the original choice if the played quality is missing or cannot be converted. For example, a
     * saved choice whose label is not among the current item's options is replaced by the
     * converted played quality.
     */
    private fun syncCurrentUserSelectedQuality() {
        var userSelectedQuality = soundQualityManager.getUserSelectedQuality()

        CubeLogger.d(TAG, "currentUserSelectedQuality:$userSelectedQuality")
        val data =
            soundQualityManager.getAllUserSelectedQuality(playerController.getCurrentQueueItem())
                ?.find { userSelectedQuality?.label == it.quality.label }
        if (UserSelectedQuality.AUTO == userSelectedQuality || data != null) {
            _selectedSoundQuality.postValue(userSelectedQuality)
        } else {
            val tempPlayQuality = playerController.getAVInfo()?.playQuality
            tempPlayQuality?.let {
                soundQualityManager.convertToUserSelectedQuality(it)?.let { convertedQuality ->
                    userSelectedQuality = convertedQuality
                }
            }
            CubeLogger.d(TAG, "convert:$tempPlayQuality result:$userSelectedQuality")
            _selectedSoundQuality.postValue(userSelectedQuality)
        }
    }

    /**
     * Posts the preview span for preview items and the chorus fragment span otherwise, each with
     * its flag. A missing span is posted as a default NetDuration rather than skipped.
     */
    private fun updateChorus(playable: IPlayable) {
        if (playable.isPreview) {
            // 试听歌曲：上报试听片段时长
            val duration = playable.asTrackPlayable()?.track?.playerInfo?.preview?.duration ?: NetDuration()
            _previewDuration.postValue(duration to true)
        } else {
            // 普通歌曲：上报副歌片段时长
            val duration =
                playable.asTrackPlayable()?.track?.playerInfo?.fragments?.get(NetFragmentType.CHORUS) ?: NetDuration()
            _previewDuration.postValue(duration to false)
        }
    }

    fun startSlideSeekbar() {
       _slideSeekbar.postValue(true)
    }

    fun stopSlideSeekbar() {
        _slideSeekbar.postValue(false)
    }

    /**
     * The playing check runs on the player thread, and pause() and play() each call
     * runInPlayerThread again, so the command is queued after the check.
     */
    fun playPause() = playerController.runInPlayerThread {
        if (playerController.getFinalPlaybackState()?.isPlayingState() == true) pause() else play()
    }

    fun switchLoopMode() {
        playerController.runInPlayerThread {
            playerController.switchQueueLoopMode()
        }
    }

    fun playPrevious(reason: PlayReason) {
        CubeLogger.d(TAG, "playPrevious")
        playerController.runInPlayerThread {
            playerController.playPrev(reason)
        }
    }

    fun playNext(reason: PlayReason) {
        CubeLogger.d(TAG, "playNext")
        playerController.runInPlayerThread {
            playerController.playNext(reason)
        }
    }

    /**
     * The position is passed unchanged to a seek task run on the player thread.
     */
    fun seekTo(position: Long) {
        playerController.runInPlayerThread(PlayerCoreViewModelSeekTo(position))
    }

    /**
     * Private, so outside callers pause through playPause.
     */
    private fun pause() {
        playerController.runInPlayerThread {
            playerController.pause(PauseReason.PlayPagePlayIcon)
        }
    }

    fun playBySourceWithInteraction(
        playSource: PlaySource,
        listener: IPlayBySourceWithInteractionListener
    ) {
        playerController.runInPlayerThread(PlayerCoreViewModelPlayBySourceWithInteraction(playSource, listener))
    }

    override fun onCleared() {
        super.onCleared()
        // 取消等待中的空列表 debounce job，并释放 seekBar 引用
        emptyAdapterPlayListJob?.cancel()
        seekBar = null
    }

    /**
     * An index outside the real queue, or a missing queue, does nothing. Otherwise the item is
     * made current with the ClickSheetQueue reason and then played with the same reason.
     */
    fun playIndex(index: Int) = playerController.runInPlayerThread {
        val realQueue = playerController.getRealQueue()
        realQueue?.getOrNull(index)?.also { queueItem ->
            val reason = PlayReason.ClickSheetQueue
            playerController.setCurrentQueueItem(queueItem, index, reason)
            it.play(reason)
        }
    }

    fun retryLoad() {
        CubeLogger.d(TAG, "retryLoad")
        playerController.runInPlayerThread(PlayerCoreViewModelRetryLoad)
    }

    fun removeSong(queueItem: IQueueItem?) {
        if (queueItem == null) return
        CubeLogger.d(TAG, "removeSong queueItem:${queueItem.getTitle()}")
        playerController.runInPlayerThread {
            playerController.removeQueue(listOf(queueItem))
        }
    }

    /**
     * Called from changeAdapterPlayList on the player thread; it copies the controller's answers
     * into the plain fields read by the canSkipTo getters.
     */
    fun updateCanSkipQueueItemState() {
        _canSkipToPrevQueueItem =
            playerController.canSkipPreviousQueueItem()
        _canSkipToNextQueueItem = playerController.canSkipNextQueueItem()
    }

    /**
     * A triple whose every slot is null counts as empty. If the triple becomes empty at 0 ms and
     * non-empty at 300 ms, the pending empty post is cancelled and only the non-empty list is
     * posted. Two empty triples at 0 and 200 ms are posted once, at about 700 ms.
     */
    private fun maybePostAdapterPlayList(list: List<IQueueItem?>) {
        if (list.all { it == null }) {
            // 空 list：延迟 500ms 再上报。
            // 新的空 list 再到来时 cancel 前一次 job，实现 debounce 语义。
            emptyAdapterPlayListJob?.cancel()
            emptyAdapterPlayListJob = viewModelScope.launch {
                delay(EMPTY_ADAPTER_PLAY_LIST_DEBOUNCE_MS)
                _adapterPlayList.postValue(list)
            }
        } else {
            // 非空：取消等待中的 debounce job，立即上报
            emptyAdapterPlayListJob?.cancel()
            emptyAdapterPlayListJob = null
            _adapterPlayList.postValue(list)
        }
    }

    /**
     * Reads previous, current and next on the player thread and refreshes the skip flags and
     * _hasPresOne before posting the triple, so all of them reflect the same reads.
     */
    fun changeAdapterPlayList() {
        // 在播放器线程获取相关数据
        playerController.runInPlayerThread {
            val current = playerController.getCurrentPlayable()
            val prevPlayable = playerController.getPrePlayable()
            val nextPlayable = playerController.getNextPlayable()
            CubeLogger.d(TAG, "prevPlayable: ${prevPlayable?.getTitle().toString()}")
            CubeLogger.d(TAG, "current: ${current?.getTitle().toString()}")
            CubeLogger.d(TAG, "nextPlayable: ${nextPlayable?.getTitle().toString()}")
            updateCanSkipQueueItemState()
            _hasPresOne = prevPlayable != null
            maybePostAdapterPlayList(listOf(prevPlayable, current, nextPlayable))
        }
    }

    /**
     * Posts an empty list when nothing is current or the queue is null or empty.
     */
    fun changeShowPlayList() {
        playerController.runInPlayerThread {
            val current = playerController.getCurrentPlayable()
            val realQueue = playerController.getRealQueue()
            if (current == null || realQueue.isNullOrEmpty()) {
                _showPlayList.postValue(emptyList())
                return@runInPlayerThread
            }

            val listWithIndex = mutableListOf<Pair<IQueueItem, Int>>()
            // startIndex is the controller's current index; if it matches no queue position, the
            // marker below stays -1.
            val startIndex = playerController.getCurrentIndex()

            // 当前歌曲之后第一首在 listWithIndex 中的位置，未找到当前歌曲时为 -1
            var nextPlayQueueStartIndex = -1
            realQueue.forEachIndexed { index, queueItem ->
                listWithIndex.add(queueItem to index)
                if (index == startIndex) {
                    // Stores index + 1 as the list size, which is where the next item sits; a
                    // five-item queue with current index 2 gives 3.
                    nextPlayQueueStartIndex = listWithIndex.size
                }
            }
            CubeLogger.d(
                TAG,
                "realQueue size:${realQueue.size} nextPlayQueueStartIndex:$nextPlayQueueStartIndex list: ${realQueue.map { it.getTitle() }}"
            )
            // 当前歌曲已是最后一首
            if (nextPlayQueueStartIndex == listWithIndex.size) {
                _showPlayList.postValue(listOf(current to startIndex))
                CubeLogger.d(TAG, "next not found")
                return@runInPlayerThread
            }

            // 未找到当前歌曲时，返回一个空队列
            if (nextPlayQueueStartIndex !in 0..listWithIndex.size) {
                _showPlayList.postValue(emptyList())
                CubeLogger.d(TAG, "empty list update")
                return@runInPlayerThread
            }

            // 只取下一个索引开始到结束部分
            val result =
                listWithIndex.subList(nextPlayQueueStartIndex, listWithIndex.size)

            // The first entry is the item after current, so the current item is normally prepended
            // with its index, giving items 2, 3 and 4 in the example. It is left out only when
            // that next entry is the current item itself.
            if (result.firstOrNull()?.first != current) {
                CubeLogger.d(TAG, "add result.first ${result.firstOrNull()} currentPlayable:$current")
                result.add(0, current to startIndex)
            }
            _showPlayList.postValue(result)

            CubeLogger.d(TAG, "startIndex: $startIndex array: ${result.map { it.first.getTitle() }}")
        }
    }

    /**
     * Searches the last delivered queue, so it can lag the controller; it returns null when the id
     * is absent or no queue has arrived yet.
     */
    fun findQueueItemInQueue(queueItemId: String): IQueueItem? {
        return playList.value?.firstOrNull {
            it.queueItemId == queueItemId
        }
    }

    fun getLongLyricsExpTheme(queueItem: IQueueItem?, action: (LongLyricsTheme) -> Unit) {
        lyricsService.getLongLyricsExpTheme(queueItem, action)
    }

    fun jumpArtistFragment(start: Fragment, artistId: String) {
        albumService.jumpArtistFragment(start, artistId)
    }

    val isPlaying: LiveData<Boolean>
        get() = _isPlaying
    val playMode: LiveData<QueueLoopMode>
        get() = _playMode

    val playingMedia: LiveData<IQueueItem?>
        get() = _playingMedia
    val canSkipToPrevQueueItem: Boolean
        get() = _canSkipToPrevQueueItem

    val canSkipToNextQueueItem: Boolean
        get() = _canSkipToNextQueueItem

    val playList: LiveData<List<IQueueItem>>
        get() = _playList
    val playQueueLoadMoreState: LiveData<Boolean>
        get() = _playQueueLoadMoreState

    val adapterPlayList: LiveData<List<IQueueItem?>>
        get() = _adapterPlayList
    val slideSeekbar: LiveData<Boolean>
        get() = _slideSeekbar
    val selectedIndex: LiveData<Int>
        get() = _selectedIndex
    val showPlayList: LiveData<List<Pair<IQueueItem, Int>>>
        get() = _showPlayList
    val hasPresOne: Boolean
        get() = _hasPresOne

    fun obtainLongLyricFragment(
        theme: LongLyricsTheme,
        queueItemId: String
    ): Fragment {
        return lyricsService.obtainLongLyricFragment(theme, queueItemId);
    }

    fun obtainShortLyricFragment(queueItemId: String): Fragment {
        return lyricsService.obtainShortLyricFragment(queueItemId)
    }

    /**
     * Non-track items are skipped. The request runs on IO and awaits the Rx call. A null result
     * leaves the cache unchanged and exceptions are only printed, so a later call for the same
     * item tries again.
     */
    private fun loadLrcIfNeeded(queueItem: IQueueItem) {
        if (lyric?.first != queueItem) {
            val trackPlayable = queueItem as? TrackPlayable ?: return
            val chorusDuration = trackPlayable.track.playerInfo?.fragments?.get(NetFragmentType.CHORUS)

            // 如果上一个加载任务已经开启，则先取消
            if (lyricLoadJob != null && lyricLoadJob!!.isActive) {
                lyricLoadJob?.cancel()
            }

            lyricLoadJob = viewModelScope.launch(Dispatchers.IO) {
                val onlyOfficialLyrics = true
                try {
                    val mixedLyric = playingService.getLyric(
                        trackPlayable,
                        onlyOfficialLyrics
                    )
                        .await()

                    mixedLyric ?: return@launch
                    // Written from the IO thread; caching the track with the lyric lets
                    // loadLrcIfNeeded compare it with the next item.
                    lyric = trackPlayable to mixedLyric.lyric
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
