/*
 * Loads a cached queue from the user-scoped repository, picks its start item, tags every item as
 * coming from the default cache, and can trim older history. The public loader looks up the
 * repository on each call, asks the finder for the start item from the stored current item id, and
 * passes the queue to innerCopy. innerCopy returns a copy that carries the start item and load
 * strategy, and a shortened list when a history count is given.
 */
package com.talrabex.biz.player.queue.cache

import com.talrabex.biz.player.queue.cache.db.CachedQueueRepo
import com.talrabex.biz.player.queue.cache.finder.ICacheQueueStartPlayableFinder
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.player.api.queue.item.QueueItemDataSource
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadStrategy
import com.talrabex.player.api.queue.load.StartPlayable
import com.talrabex.player.api.queue.souce.PlaySource

import io.reactivex.Observable

class DBCachedQueueLoader internal constructor(private val mLogger: HostLogger) {
    /**
     * The getter looks the plugin up on every access, so it can be null whenever no repository is
     * registered for the current user.
     */
    private val recentPlayedRepo
        get() = UserLifecyclePluginStore.getPlugin(
            CachedQueueRepo::class.java)


    /**
     * 从DB加载缓存列表，[historyQueueCount] 为截取的历史条数，[expireStrategy]为过期策略
     */
    fun loadDiskCachePlayableQueue(
        playSource: PlaySource,
        startPlayableFinder: ICacheQueueStartPlayableFinder,
        expireStrategy: ExpireStrategy,
        loadStrategy: QueueLoadStrategy,
        historyQueueCount: Int? = null
    ): Observable<PlayableQueue> {
        mLogger.i {
            "loadDiskCachePlayableQueue(), playSource: $playSource, expireStrategy: $expireStrategy, historyQueueCount: $historyQueueCount"
        }
        // A missing repository is reported as an error Observable instead of a thrown exception,
        // so subscribers handle it in onError.
        val mRecentPlayedRepo = recentPlayedRepo
            ?: return Observable.error(IllegalStateException("mRecentPlayedRepo is null"))

        return mRecentPlayedRepo
            .loadDiskCachedQueue(playSource, expireStrategy)
            .map { (kv, queue) ->
                val startPlayable = startPlayableFinder.findStartPlayable(kv.currentQueueItemId, queue)
                // This changes the cached items in place before the copy, so the returned queue
                // shares these same tagged items.
                queue.playableList.forEach {
                    it.dataSource = QueueItemDataSource.DEFAULT_CACHE
                }
                innerCopy(queue, historyQueueCount, startPlayable, loadStrategy)
            }
    }

    private fun innerCopy(
        playableQueue: PlayableQueue,
        historyQueueCount: Int?,
        startPlayable: StartPlayable?,
        loadStrategy: QueueLoadStrategy
    ): PlayableQueue {
        return when (historyQueueCount) {
            null -> playableQueue.copy(
                startPlayable = startPlayable,
                loadStrategy = loadStrategy)
            else -> {
                // Keeps historyQueueCount items counting the start item. For a start at index 10
                // and a count of 3, startIndex is 8 and items 8 to the end stay. If the start item
                // is absent, indexOf gives -1, startIndex is negative, and the whole list is kept.
                val startIndex = playableQueue.playableList
                    .indexOf(startPlayable?.playable) - historyQueueCount + 1
                playableQueue.copy(
                    playableList = if (startIndex > 0)
                        playableQueue.playableList
                            .subList(startIndex, playableQueue.playableList.size) else playableQueue.playableList,
                    startPlayable = startPlayable,
                    loadStrategy = loadStrategy)
            }
        }
    }
}
