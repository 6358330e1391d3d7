/*
 * Merges a loaded daily-mix queue into the player by resetting it, replacing the items after the
 * current one, prepending or appending. One flag carries over between calls: whether the previous
 * load's strategy forced load-more. A later non-reset load from the server uses that flag to
 * replace the upcoming items. If setting the origin queue fails, both daily-mix caches are
 * cleared.
 */
package com.talrabex.biz.player.queue.adapter

import com.talrabex.biz.player.queue.cache.dailymix.DailyMixCachedQueueKvRepo
import com.talrabex.biz.player.queue.cache.db.CachedQueueRepo
import com.talrabex.biz.player.queueitem.fromOtherQueue
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.player.api.queue.AddResult
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.adapter.DefaultPlayableQueueAdapter
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.souce.PlaySource

class DailyMixQueueAdapter : DefaultPlayableQueueAdapter() {
    private val mLogger = HostLogger("playerPlayQueue", "DailyMixQueueAdapter")
    /**
     * Starts false, so the first non-reset load never takes the replace branch.
     */
    private var mLastCanBeReplaced: Boolean = false

    override fun internalAddQueueToPlayer(
        needResetPlayableList: Boolean,
        prepend: Boolean, 
        playableQueue: PlayableQueue, 
        playQueueController: IPlayQueueController, 
        playSource: PlaySource, 
        loadContext: QueueLoadStartContext
    ): AddResult {
        // Only server-sourced results may replace the queue; cached or other sources fall through
        // to prepend or append.
        val currentIsFromServer = playableQueue.dataSource == PlayerDataSource.SERVER
        val needReplacePlayableList = !needResetPlayableList && 
            // 播放器当前队列允许被其他队列替换
            mLastCanBeReplaced && 
            // 本次请求的结果是从网络获取的
            currentIsFromServer

        mLogger.i {
            "addPlayableQueueToPlayer(), needResetPlayableList: $needResetPlayableList, " +
                "playQueueSize: ${playableQueue.playableList.size}, " +
                "dataSource: ${playableQueue.dataSource}, " +
                "loadStrategy: ${playableQueue.loadStrategy}, " +
                "loadContext: $loadContext" +
                "mLastCanBeReplaced: $mLastCanBeReplaced, " +
                "currentIsFromServer: $currentIsFromServer, " +
                "needReplacePlayableList: $needReplacePlayableList"

        }

        // Set after needReplacePlayableList is computed, so a load's strategy only affects the
        // next call; a null strategy makes it false.
        mLastCanBeReplaced = playableQueue.loadStrategy?.needForceLoadMore().isTrue()

        // Branch order sets priority: reset beats replace, replace beats prepend, and append is
        // the fallback.
        return when {
            needResetPlayableList -> {
                setOriginPlayQueue(playableQueue.startPlayable?.playable, playableQueue,
                    playSource, playQueueController)
            }
            needReplacePlayableList -> {
                // Replacement starts one slot past currentIndex, so the playing item stays; the
                // list returned by replaceQueue becomes the third AddResult argument.
                val filterPlayableList = playQueueController.replaceQueue(playQueueController.currentIndex + 1, 
                    playableQueue.playableList) {
                    !it.fromOtherQueue()
                }
                AddResult(true.toOKOrEmpty(playableQueue.dataSource), emptyList(), filterPlayableList)
            }
            prepend -> prependPlayQueue(playableQueue, playQueueController)
            else -> appendPlayQueue(playableQueue, playQueueController)
        }
    }

    override fun onCurrentQueueItemSetFailedWhenSetOriginQueue(playSource: PlaySource) {
        // 本次加载为默认加载失败时，需要清除缓存（磁盘和 kv）
        UserLifecyclePluginStore.getPlugin(DailyMixCachedQueueKvRepo::class.java)?.clearDailyMixCachedQueue()
        // subscribe() starts the returned deletion without handling its result; an absent plugin
        // skips a step through the safe calls.
        UserLifecyclePluginStore.getPlugin(CachedQueueRepo::class.java)?.deleteDiskCachedQueue(playSource)?.subscribe()
    }
}
