/*
 * Keeps a per-user cached window of the daily-mix play queue up to date. Three triggers lead to a
 * save: a final play-queue change, a render start, or a completed preload download. Each save
 * reads the controller's queue, cursors and current item, and finds the start item. It then stores
 * the items around the start item in one of two slots in the key-value repo. Listeners are
 * attached in onRegister and detached in onUnRegister, and the preload listener may be attached
 * later once the preload service exists.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.player.api.download.DownloadState
import com.talrabex.player.api.download.IDownloadListener
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.preload.IPreloadService
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * A player-controller service that writes the daily-mix queue cache, keeping the
 * default-preference queue and the other queue in separate slots.
 */
class DailyMixCacheKvPlugin : IDailyMixCacheKvPlugin,
    BasePlayerControllerService() {

    /**
     * Stays false until addDownloadListener has actually been called, so a later queue change can
     * retry; reset on unregister.
     */
    private var mHasAddPreloadListener = false
    /**
     * A queue change also retries attaching the preload listener, because the preload service may
     * have been null at register time.
     */
    private val mPlayerListener = object : IPlayerListener {
        override fun onFinalPlayQueueChanged(context: PlayQueueFinalChangeContext) {
            maybeAddPreloadListener()
            maybeSaveDailyMixCacheQueue()
        }

        override fun onRenderStart(playable: IPlayable) {
            maybeSaveDailyMixCacheQueue()
        }
    }

    private val mPreloadListener = object : IDownloadListener {
        override fun onDownloadStateChanged(downloadable: List<IDownloadable>) {
            handleDownloadStateChanged(downloadable)
        }
    }

    private val mHostLogger = HostLogger(
        "DailyMixCacheKvPlugin",
        "DailyMixCacheKvPlugin"
    )

    /**
     * Looked up on every access; null when the repo plugin is not in the store.
     */
    private val dailyMixCachedQueueListData get() = UserLifecyclePluginStore.getPlugin(DailyMixCachedQueueKvRepo::class.java)?.getDailyMixCachedQueueListData()

    /**
     * Ignores null and non-positive times, e.g. [0, null, 300, 100] gives (100, 300); with no
     * usable times it gives (0, 0).
     */
    private fun getEarliestAndLatestRequestTime(items: List<IQueueItem>): Pair<Long, Long> {
        val requestTimes = items
            .filterIsInstance<IBaseQueueItem>()
            .map { it.requestTime }
            .filterNotNull()
            .filter { it > 0 }
        return (requestTimes.minOrNull() ?: 0L) to (requestTimes.maxOrNull() ?: 0L)
    }

    private val preloadService: IPreloadService? get() = playerController?.getService(IPreloadService::class.java)

    /**
     * Hops to the player thread and saves at most once per batch, however many items completed;
     * does nothing without a controller.
     */
    private fun handleDownloadStateChanged(downloadables: List<IDownloadable>) {
        playerController?.runInPlayerThread {
            for (downloadable in downloadables) {
                if (downloadable.downloadState == DownloadState.COMPLETE) {
                    maybeSaveDailyMixCacheQueue()
                    break
                }
            }
        }
    }

    /**
     * 默认的日推和非默认的歌单隔离开
     */
    private fun isDefaultPreference(playSource: PlaySource) = playSource is DailyMixPlaySource && playSource.getSubQueueType() == Preference.DEFAULT.value

    private fun maybeAddPreloadListener() {
        if (mHasAddPreloadListener) {
            return
        }
        // The elvis returns early only when preloadService is null, leaving the flag false.
        preloadService?.addDownloadListener(mPreloadListener) ?: return
        mHasAddPreloadListener = true
    }

    /**
     * Exits quietly unless there is a controller, the play source is a daily mix, and the
     * controller has an origin queue.
     */
    private fun maybeSaveDailyMixCacheQueue() {
        val playerController = playerController ?: return
        val playSource = playerController.playSource as? DailyMixPlaySource ?: return
        val finalPlayQueue = playerController.originQueue ?: return
        val originQueue = finalPlayQueue.map { it.copy() }

        val currentQueueItem = playerController.currentQueueItem

        // cursor 获取
        val hasNextQueueMore =
            playerController.hasMorePlayableToLoad(LoadMoreMode.NEXT)
        val cursorNext = playerController.getCursor(LoadMoreMode.NEXT)
        val hasPrevQueueMore =
            playerController.hasMorePlayableToLoad(LoadMoreMode.PREV)
        val cursorPrev = playerController.getCursor(LoadMoreMode.PREV)

        val finder = DailyMixStartPlayableFinder(playSource, mHostLogger)
        val (earliestRequestTime, latestRequestTime) = getEarliestAndLatestRequestTime(originQueue)

        val playQueue = originQueue.toPlayableQueue(
            PlayerDataSource.MEMORY, hasNextQueueMore,
            cursorNext, hasPrevQueueMore, cursorPrev
        )

        // Without a current item the finder gets an empty id; if it finds no start item, nothing
        // is saved.
        val startPlayable = finder.findStartPlayable(currentQueueItem?.queueItemId ?: "", playQueue)
            ?: return


        val cachedQueue = mutableListOf<QueueItemWrapper>()

        val startPlayableIndex = originQueue.indexOf(startPlayable.playable)
        // A start item that is not found (-1) or sits at index 0 saves nothing.
        if (startPlayableIndex <= 0) {
            return
        }

        // 当前歌曲之前的 cachedQueuePrevCount 首歌曲也算作 cachedQueue 中
        for (i in getCachedQueuePrevCount() downTo 1) {
            // getOrNull with continue skips out-of-range positions, e.g. prev count 2 at start
            // index 1 adds only index 0.
            cachedQueue.add(originQueue.getOrNull(startPlayableIndex - i)?.toQueueItemWrapper() ?: continue)
        }
        // The range is inclusive and starts at 0, so it adds the start item plus up to
        // getCachedQueueNextCount() items after it.
        for (i in 0..getCachedQueueNextCount()) {
            cachedQueue.add(originQueue.getOrNull(startPlayableIndex + i)?.toQueueItemWrapper() ?: continue)
        }

        val latestQueue = DailyMixQueueData(
            queueId = playSource.queueId,
            // 缓存范围内的原始队列
            queue = cachedQueue,
            startQueueItem = startPlayable.toCachedQueueKvStartQueueItem(),
            lastUpdateTime = ServerTimeSynchronizer.getServerUTCMillis(),
            earliestRequestTime = earliestRequestTime,
        )

        // Read once so the slot not being replaced is carried over unchanged.
        val currentDailyMixCachedQueueListData = dailyMixCachedQueueListData
        // Only the slot matching the play source's preference gets latestQueue.
        saveDailyMixCachedQueue(
            if (isDefaultPreference(playSource)) {
                DailyMixCachedQueueListData(
                    defaultDailyMixQueue = latestQueue,
                    notDefaultDailyMixQueue = currentDailyMixCachedQueueListData?.notDefaultDailyMixQueue
                )
            } else {
                DailyMixCachedQueueListData(
                    defaultDailyMixQueue = currentDailyMixCachedQueueListData?.defaultDailyMixQueue,
                    notDefaultDailyMixQueue = latestQueue
                )
            }
        )
    }

    /**
     * Does nothing if the repo plugin is absent.
     */
    private fun saveDailyMixCachedQueue(queue: DailyMixCachedQueueListData) {
        UserLifecyclePluginStore.getPlugin(DailyMixCachedQueueKvRepo::class.java)?.saveDailyMixCachedQueue(queue)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
        maybeAddPreloadListener()
    }

    /**
     * Resetting the flag lets a later onRegister attach the download listener again.
     */
    override fun onUnRegister() {
        super.onUnRegister()
        playerController?.removePlayerListener(mPlayerListener)
        preloadService?.removeDownloadListener(mPreloadListener)
        mHasAddPreloadListener = false
    }

}
