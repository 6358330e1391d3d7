/*
 * Loads a play queue page by page in two directions, PREV and NEXT, for the player identified by
 * bid. changePlaySource must run first: it cancels pending work, builds a cached loader and a
 * queue adapter for the new source, and clears each direction's hasMore flag and cursor. loadMore
 * then starts at most one reactive load per direction and records the cursors and hasMore flags
 * that arrive. It delivers each result on the player thread scheduler to handleLoadSuccess or
 * handleLoadFailed, which apply the page through the adapter, clear the direction's task entry and
 * notify the listener. Results whose play source no longer matches the registered task are
 * dropped.
 */
package com.talrabex.player.impl.queue.load

import android.os.SystemClock
import com.talrabex.player.api.error.QueueLoadError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.error.toQueueLoadError
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapter
import com.talrabex.player.api.queue.adapter.getQueueAdapterFactory
import com.talrabex.player.api.queue.load.EmptyPlayableQueueLoader
import com.talrabex.player.api.queue.load.ICachedQueueLoader
import com.talrabex.player.api.queue.load.ILoadMoreController
import com.talrabex.player.api.queue.load.IPlayQueueLoadListener
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.IPlayQueueLoaderManager
import com.talrabex.player.api.queue.load.LoadMoreContext
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.LoadMoreTask
import com.talrabex.player.api.queue.load.ModeLoadState
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerContext
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.api.queue.load.QueueLoadContext
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.load.getCachedQueueLoaderFactory
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.playercontroller.forEachSafe
import com.talrabex.player.impl.queue.load.provider.IQueueLoaderProviderService
import com.talrabex.player.impl.util.toInt
import com.talrabex.player.servicecenter.impl.ServiceCenter
import java.util.EnumMap

/**
 * bid is the key for every ServiceCenter lookup. When mIsPlayingPlayer is null, no start context
 * is ever marked as the app session's first.
 */
class PlayQueueLoadManager constructor(
    val bid: String,
    private val mLoadMoreController: ILoadMoreController,
    private val mIsPlayingPlayer: (() -> Boolean)? = null) :
    IPlayQueueLoaderManager {

    private val mLogger = HostLogger(
        "playerPlayQueue",
        "PlayQueueLoadManager")

    // 播放列表加载状态监听
    private var mLoadListener: IPlayQueueLoadListener? = null

    // 分页加载器 - 与 QueueAdapter 一一维护，PlaySource 变更时生成
    internal var mQueueLoader: ICachedQueueLoader? = null
    // Queue 数据 Adapter
    private var mQueueAdapter: IPlayableQueueAdapter? = null
    // 当前轮训 cursor 信息
    private val mQueueLoadContextMap =
        EnumMap<LoadMoreMode, QueueLoadContext>(LoadMoreMode::class.java)
    // 加载任务
    internal val mLoadMoreTaskMap =
        EnumMap<LoadMoreMode, LoadMoreTask?>(LoadMoreMode::class.java)

    // 播放源
    private var mPlaySource: PlaySource? = null

    /**
     * Only checks the type: a failure that is not a QueueLoadError is logged with the current play
     * source and a message is handed to ensureNotReachHere. The caller still forwards the error
     * unchanged.
     */
    private fun ensureErrorIsQueueLoadError(error: Throwable) {
        if (error !is QueueLoadError) {
            mLogger.e(error) {
                "Please convert to QueueLoadError! playSource: $mPlaySource"
            }
            ("PlayQueueLoadManager -> handleLoadFailed " +
                "not QueueLoadError, current error: $error, playSource: $mPlaySource").ensureNotReachHere()
        }
    }

    private fun getPlayQueueController() =
        ServiceCenter.get(bid, IPlayQueueController::class.java)

    /**
     * Creates a direction's state on first access, so after this call the map always holds an
     * entry for mode. getNextCursor and hasMorePlayableToLoad read the map directly and see
     * nothing for a direction that was never touched.
     */
    private fun getQueueLoadContext(mode: LoadMoreMode): QueueLoadContext {
        return mQueueLoadContextMap.getOrPut(mode) {
            QueueLoadContext()
        }
    }

    /**
     * Builds one start context that is shared by every direction loaded in the same loadMore call.
     * PREV and NEXT from that call therefore carry the same trigger type, session flag and start
     * timestamp.
     */
    private fun buildQueueStartContext(
        isFirst: Boolean,
        triggerType: TriggerType,
        leftPlayableCount: Int): QueueLoadStartContext {
        if (isFirst) {
            recordTriggerTime()
        }

        // A first page always reports QUEUE_INIT whatever trigger the caller passed. For example,
        // loadMore with isFirst true and any triggerType yields QUEUE_INIT.
        val realTriggerType = if (isFirst) {
            TriggerType.QUEUE_INIT
        } else {
            triggerType
        }

        // 本次 App 会话中首次且正在播放时为 true，之后不再为 true
        val isAppSessionFirst =
            if (mIsAppSessionFirst && (mIsPlayingPlayer?.invoke() == true)) {
                // The flag lives in the companion object, so clearing it affects every instance.
                // Only the first start context built while the player reports playing gets true.
                // Contexts built earlier, while not playing, leave the flag set.
                mIsAppSessionFirst = false
                true
            } else {
                false
            }

        // loadStartTimeStamp comes from elapsedRealtime, the clock the result handlers subtract
        // from. Load cost is therefore unaffected by wall clock changes.
        return QueueLoadStartContext(
            realTriggerType,
            isFirst,
            isFirst.toInt(),
            isAppSessionFirst,
            SystemClock.elapsedRealtime(),
            leftPlayableCount = leftPlayableCount)
    }

    /**
     * 当前播放列表切换：重建加载器、Adapter，并重置 cursor 信息
     */
    override fun changePlaySource(playSource: PlaySource) {
        // Pending tasks are cancelled first, so each of them reports a cancel failure to the
        // listener before the new source is recorded.
        mLogger.i { "changePlaySource(), playSource: $playSource" }
        // 停止所有正在进行的分页请求
        cancelLoadMore()

        // 记录当前 PlaySource
        mPlaySource = playSource

        // 创建新的加载器
        val queueLoaderProvider = ServiceCenter.get(bid, IQueueLoaderProviderService::class.java)
        // Falls back to EmptyPlayableQueueLoader when no provider service is registered or its
        // loader is not an IPlayQueueLoader.
        val originLoadMoreClass = queueLoaderProvider
            ?.getQueueLoader(playSource) as? IPlayQueueLoader<PlaySource>
            ?: EmptyPlayableQueueLoader(playSource)

        // The previous loader is destroyed before its replacement is built, so a loader is never
        // reused across sources.
        mQueueLoader?.onDestroy()
        // 用缓存加载器包装原始加载器
        val cacheQueueLoader = getCachedQueueLoaderFactory(bid)
            .newCacheQueueLoader(
                bid,
                originLoadMoreClass,
                playSource)
        mQueueLoader = cacheQueueLoader

        // 创建新的播放列表 Adapter
        mQueueAdapter = getQueueAdapterFactory(bid)
            .newPlayableQueueAdapter(playSource)

        // 重置 Cursor 缓存信息
        this.resetQueueLoadContext()

        mLogger.i {
            "changePlaySource(), origin: $originLoadMoreClass. cache: $mQueueLoader"
        }
    }

    /**
     * Clears both flags for every direction. Until a new page reports hasMore, loadMore skips
     * non-first, non-forced requests and hasMorePlayableToLoad returns false.
     */
    private fun resetQueueLoadContext() {
        LoadMoreMode.values().forEach { mode ->
            with(getQueueLoadContext(mode)) {
                hasMore = false
                cursor = null
            }
        }
    }

    // 取消所有的 Load More
    private fun cancelLoadMore() {
        // Each running task is disposed and reported to the listener as a CANCEL_LOAD_QUEUE
        // failure. The map is then emptied so loadMore can start fresh tasks.
        mLoadMoreTaskMap.forEach { (_, task) ->
            task?.let {
                cancelLoadMoreTask(it)
            }
        }
        mLoadMoreTaskMap.clear()
    }

    /**
     * The failure is reported with the task's own mode and context, so it carries the play source
     * the task was started for.
     */
    private fun cancelLoadMoreTask(task: LoadMoreTask) {
        mLogger.i { "cancelLoadMore $task" }
        task.loadTrackDisposable?.dispose()
        notifyPlayQueueLoadFailed(
            // 数据被取消加载
            PlayerError.CANCEL_LOAD_QUEUE.toPlayerError().toQueueLoadError(PlayerDataSource.UNKNOWN),
            task.mode,
            task.context
        )
    }

    /**
     * 加载分页播放列表数据
     *
     * forceLoadMore 强制加载更多
     * effectLoadModes 需要加载的方向
     */
    override fun loadMore(
        isFirst: Boolean,
        forceLoadMore: Boolean,
        effectLoadModes: Set<LoadMoreMode>,
        triggerType: TriggerType,
    ) {
        // 检查状态 - 1.加载器为空 2.当前播放源为空
        mQueueLoader ?: return
        // loadMore does nothing until changePlaySource has set both the loader and the source.
        mPlaySource ?: return
        val queueController = getPlayQueueController()
        val loopMode = queueController?.getCurrentQueueLoopMode()
        // leftPlayableCount is -1 when no queue controller is registered.
        val leftPlayableCount = getPlayQueueController()?.getLeftPlayableCount() ?: -1

        val queueStarCtx = buildQueueStartContext(
            isFirst,
            triggerType,
            leftPlayableCount)

        val context = PlayerContext(loopMode, queueStarCtx)

        // Each requested direction is decided on its own, and a skipped direction does not stop
        // the others.
        effectLoadModes.forEachSafe { mode ->
            // 第一次进入不加载 PREV 列表
            if (isFirst && mode == LoadMoreMode.PREV) {
                // On a first page only NEXT can load, because PREV is dropped here even when
                // forced.
                mLogger.i { "loadMore(), skip first load prev" }
                return@forEachSafe
            }
            val queueLoader = mQueueLoader ?: return@forEachSafe
            val playSource = mPlaySource ?: return@forEachSafe
            val queueStartContext = context.queueLoadStartContext
            val loadTriggerType = context.queueLoadStartContext.triggerType
            // 当前方向加载状态
            val queueLoadContext = getQueueLoadContext(mode)

            val loadContext = LoadMoreContext(
                isFirst,
                playSource,
                queueLoadContext,
                queueStartContext)

            mLogger.i {
                "loadMore(), " +
                    "isFirst: $isFirst, " +
                    "force: $forceLoadMore, " +
                    "mode: $mode, " +
                    "triggerType: $loadTriggerType, " +
                    "task: ${mLoadMoreTaskMap[mode]}, " +
                    "mQueueLoader: $mQueueLoader, " +
                    "loadContext: $loadContext"
            }

            // 当前方向已有加载任务
            if (mLoadMoreTaskMap[mode] != null) {
                // Only one task per direction runs at a time. A direction whose entry is still set
                // is not loaded again, even when forced.
                return@forEachSafe
            }

            val localHasMore = loadContext.hasMore
            val needLoadMore = mLoadMoreController.needLoadMore(mode)

            mLogger.i {
                "loadMore(), mode:$mode, hasMore: $localHasMore, needLoadMore: $needLoadMore"
            }
            // 首次或强制加载时直接加载，否则需要 needLoadMore 且 hasMore
            if (!isFirst && !forceLoadMore && (!needLoadMore || !localHasMore)) {
                // Worked cases: if isFirst or forceLoadMore is true, the direction loads
                // regardless of the flags. Otherwise it is skipped when needLoadMore is true and
                // hasMore is false, or when needLoadMore is false and hasMore is true.
                return@forEachSafe
            }
            mLogger.i {
                "loadMore(), start loadMore, mode=$mode, playerContext: $context"
            }
            // The cursor passed to the loader comes from the load context built for this
            // direction.
            val loader = queueLoader.loadPlayableQueue(
                isFirst,
                loadContext.cursor,
                context,
                mode,
                null).doOnNext { queue ->
                queue.prevHasMore?.let {
                    // These writes run inside doOnNext, upstream of observeOn, so they happen on
                    // the thread the loader emits on, before handleLoadSuccess runs. One page may
                    // update both directions, and a null field leaves the stored value as it was.
                    getQueueLoadContext(LoadMoreMode.PREV).hasMore = it
                }
                queue.prevCursor?.let {
                    getQueueLoadContext(LoadMoreMode.PREV).cursor = it
                }
                queue.nextHasMore?.let {
                    getQueueLoadContext(LoadMoreMode.NEXT).hasMore = it
                }
                queue.nextCursor?.let {
                    getQueueLoadContext(LoadMoreMode.NEXT).cursor = it
                }
            }

            // The task is registered before subscribing. This lets the duplicate check above block
            // a second load in this direction, and lets the result handlers find this task when
            // they compare play sources.
            val task = LoadMoreTask(mode, loadContext)
            // 插入加载任务
            mLoadMoreTaskMap[mode] = task
            // Nothing in this class sets isLoading back. A finished load is shown instead by
            // resetLoadingState nulling the map entry.
            task.isLoading = true
            // NEXT first gets an extra next-specific start callback; every direction then gets the
            // general one.
            if (mode == LoadMoreMode.NEXT) {
                mLoadListener?.onPlayQueueLoadNextStart(
                    isFirst,
                    playSource,
                    queueStartContext)
            }
            mLoadListener?.onPlayQueueLoadStart(
                isFirst,
                playSource,
                queueStartContext,
                mode)

            // 在播放器线程上处理加载结果
            val executor = ServiceCenter.get(bid, IPlayerThreadExecutor::class.java)
            // Result callbacks run on the player thread executor's scheduler, so result handling
            // and the task map writes it makes happen on that thread.
            if (executor != null) {
                // The disposable is kept on the task so that cancelLoadMore and destroy can stop
                // this load.
                task.loadTrackDisposable = loader.observeOn(executor.getScheduler()).subscribe(
                    { queue ->
                        handleLoadSuccess(
                            mode,
                            queue,
                            task)
                    },
                    { error ->
                        handleLoadFailed(
                            mode,
                            task,
                            error)
                    },
                    { handleLoadComplete(isFirst, playSource, loadContext) })
            }
        }
    }

    /**
     * loadMore 加载成功的结果处理
     */
    private fun handleLoadSuccess(
        mode: LoadMoreMode,
        playableQueue: PlayableQueue,
        task: LoadMoreTask) {

        // changePlaySource sets the adapter together with the loader.
        val queueAdapter = mQueueAdapter
        val loadMoreContext = task.context

        if (queueAdapter == null) {
            mLogger.e { "handleLoadSuccess(), queueAdapter is null" }
            return
        }

        // Compares the play source of the task now registered for this direction with the finished
        // task's. After changePlaySource or destroy the entry is gone, so null never equals the
        // task's source. For example, a NEXT task started for S1 whose entry was cleared compares
        // null with S1 and is ignored.
        val currentMode = mLoadMoreTaskMap[mode]?.context?.playSource

        // 仅处理播放源未变化的结果
        if (currentMode == loadMoreContext.playSource) {
            mLogger.i {
                "handleLoadSuccess(), load more success, " +
                    "mQueueLoader: $mQueueLoader, " +
                    "playableList size: ${playableQueue.playableList.size}"
            }

            // 按加载方向把数据应用到播放器
            val dataUpdateProcessResult = when (mode) {
                // PREV pages are prepended and NEXT pages appended. This when is an expression, so
                // it must cover every LoadMoreMode value.
                LoadMoreMode.PREV ->
                    queueAdapter.prependPlayableQueueToPlayer(
                        loadMoreContext.playSource,
                        playableQueue,
                        getPlayQueueController(),
                        loadMoreContext.queueLoadStartContext)

                LoadMoreMode.NEXT ->
                    queueAdapter.appendPlayableQueueToPlayer(
                        loadMoreContext.playSource,
                        playableQueue,
                        getPlayQueueController(),
                        loadMoreContext.queueLoadStartContext)
            }
            // 数据处理结果
            val error = dataUpdateProcessResult.error

            // The entry is cleared before listeners run, so a listener that calls loadMore can
            // start the next page in this direction.
            resetLoadingState(mode)
            // task.result holds the adapter's error, whose code is OK on success.
            task.result = error
            // 1000000 表示成功
            if (error.errorCode == PlayerError.OK) {

                // Cost is measured from the start timestamp of the loadMore call, so it includes
                // time spent waiting for the player thread.
                val loadCostTime =
                    SystemClock.elapsedRealtime() - loadMoreContext.queueLoadStartContext.loadStartTimeStamp

                // The adapter's replaced count is reported on success; failures report -1 instead.
                val queueLoadEndEventContext = QueueLoadEndContext(
                    loadCostTime,
                    dataUpdateProcessResult.getReplacedCount())

                if (mode == LoadMoreMode.NEXT) {
                    mLoadListener?.onPlayQueueLoadNextSuccess(
                        loadMoreContext.isFirstPage,
                        loadMoreContext.playSource,
                        playableQueue,
                        loadMoreContext.queueLoadStartContext,
                        queueLoadEndEventContext)
                }

                mLoadListener?.onPlayQueueLoadSuccess(
                    loadMoreContext.isFirstPage,
                    loadMoreContext.playSource,
                    playableQueue,
                    loadMoreContext.queueLoadStartContext,
                    queueLoadEndEventContext,
                    mode
                )
            } else {
                // An adapter failure is reported the same way as a load failure, with the
                // adapter's error.
                notifyPlayQueueLoadFailed(
                    error,
                    mode,
                    loadMoreContext
                )
            }
        } else {
            mLogger.i { "handleLoadSuccess(), load more success but play source changed" }
        }
    }

    /**
     * Shared by cancellation, loader errors and adapter errors. NEXT first fires
     * onPlayQueueLoadNextFailed, then every direction fires onPlayQueueLoadFailed. Both carry the
     * cost since the start timestamp and a replaced count of -1.
     */
    private fun notifyPlayQueueLoadFailed(
        error: Throwable,
        mode: LoadMoreMode,
        loadMoreContext: LoadMoreContext) {
        ensureErrorIsQueueLoadError(error)
        val loadCostTime =
            SystemClock.elapsedRealtime() - loadMoreContext.queueLoadStartContext.loadStartTimeStamp
        // 通知加载失败
        if (mode == LoadMoreMode.NEXT) {
            mLoadListener?.onPlayQueueLoadNextFailed(
                loadMoreContext.isFirstPage,
                loadMoreContext.playSource,
                error,
                loadMoreContext.queueLoadStartContext,
                QueueLoadEndContext(loadCostTime, -1))
        }
        mLoadListener?.onPlayQueueLoadFailed(
            loadMoreContext.isFirstPage,
            loadMoreContext.playSource,
            error,
            loadMoreContext.queueLoadStartContext,
            QueueLoadEndContext(loadCostTime, -1),
            mode)
    }

    private fun handleLoadFailed(
        mode: LoadMoreMode,
        task: LoadMoreTask,
        error: Throwable,
    ) {
        // The converted value, not the raw error, is what gets stored on the task and passed to
        // listeners.
        val playerError = error.toPlayerError()
        val loadMoreContext = task.context

        // Same play source guard as handleLoadSuccess. A dropped failure is only logged and leaves
        // the direction's entry as it is.
        val currentMode = mLoadMoreTaskMap[mode]?.context?.playSource
        // 仅处理播放源未变化的结果
        if (currentMode == loadMoreContext.playSource) {
            mLogger.e(error) {
                "handleLoadFailed(), load more error, loadMoreClass: $mQueueLoader"
            }

            // Clearing the entry lets a later loadMore retry this direction.
            resetLoadingState(mode)

            task.result = playerError

            notifyPlayQueueLoadFailed(
                playerError,
                mode,
                loadMoreContext)
        } else {
            mLogger.e(error) { "handleLoadFailed(), load more error and play source changed" }
        }
    }

    /**
     * Runs when the stream completes after its items. It only logs and changes no state.
     */
    private fun handleLoadComplete(
        isFirst: Boolean,
        playSource: PlaySource,
        loadMoreContext: LoadMoreContext,
    ) {
        mLogger.i {
            "handleLoadComplete(), " +
                "isFirst: $isFirst, " +
                "loadingPlaySource: $playSource, " +
                "loadMoreContext: $loadMoreContext, " +
                "loadStartEventContext: ${loadMoreContext.queueLoadStartContext}"
        }
    }

    /**
     * Returns the stored cursor for any direction, not only NEXT. It is null for a direction with
     * no state yet or whose cursor was reset by changePlaySource.
     */
    override fun getNextCursor(loadMode: LoadMoreMode): String? {
        return mQueueLoadContextMap[loadMode]?.cursor
    }

    /**
     * 各加载方向当前的加载状态
     */
    override val playQueueLoadState: PlayerLoadState get() {
        // Built from the task map: a running direction reports loading, and a direction whose
        // entry was nulled reports not loading with a null result. A direction never started is
        // absent from the map.
        val stateMap = mLoadMoreTaskMap.mapValues { entry ->
            ModeLoadState(
                entry.value?.isLoading ?: false,
                entry.value?.result)
        }
        // Copied into a new EnumMap, ordered by mode.
        return PlayerLoadStateImpl(stateMap.toMap(EnumMap(LoadMoreMode::class.java)))
    }

    /**
     * 是否有更多数据
     */
    override fun hasMorePlayableToLoad(loadMode: LoadMoreMode?): Boolean {
        // 未指定方向时，任一方向还有更多数据即返回 true
        if (loadMode == null) {
            // With no mode given, returns true if any stored direction has more, and false when no
            // state is stored at all.
            var hasMore = false
            mQueueLoadContextMap.values.forEach {
                hasMore = hasMore || it.hasMore
            }
            return hasMore
        }

        // 判断外层传入 loadMode 方向的加载状态
        val queueLoadModeContext = mQueueLoadContextMap[loadMode]
        // A direction without stored state counts as having nothing more.
        return queueLoadModeContext?.hasMore ?: false
    }

    /**
     * 列表加载状态监听器
     */
    override fun setPlayQueueLoadListener(listener: IPlayQueueLoadListener) {
        mLoadListener = listener
    }

    /**
     * Disposes every pending load without sending cancel failures, unlike changePlaySource, then
     * drops the listener.
     */
    override fun destroy() {
        mLoadMoreTaskMap.values.forEach {
            it?.loadTrackDisposable?.dispose()
        }
        mLoadMoreTaskMap.clear()
        mLoadListener = null
    }

    private fun recordTriggerTime() {
    }

    /**
     * Sets the entry to null rather than removing it, so playQueueLoadState still lists the
     * direction, as not loading.
     */
    private fun resetLoadingState(loadMode: LoadMoreMode) {
        mLoadMoreTaskMap[loadMode] = null
    }

    companion object {
        /**
         * Companion storage, so one flag serves every instance in the process.
         */
        private var mIsAppSessionFirst = true
    }

}
