/*
 * Chooses where a cached daily mix queue should start playing when the remembered item cannot be
 * used directly. buildCandidateStartPlayableList orders the items after the last-played position
 * first, then that position and the ones before it. findStartPlayable runs innerFindStartPlayable
 * over that order twice: first requiring the cache value to reach the configured threshold, then
 * accepting any value above zero. If neither pass matches, it returns the first candidate, or null
 * when there are no candidates.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.talrabex.biz.player.queue.cache.config.QueueItemCacheThresholdConfigV2
import com.talrabex.biz.player.queue.cache.finder.BaseCacheQueueStartPlayableFinder
import com.talrabex.biz.player.queue.cache.finder.CandidateStartItem
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.player.api.queue.item.asPlayable
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.StartPlayable
import com.talrabex.player.api.queue.souce.PlaySource

class DailyMixStartPlayableFinder(
    private val mPlaySource: PlaySource,
    private val mLogger: HostLogger,
) : BaseCacheQueueStartPlayableFinder() {

    override fun findStartPlayable(
        lastPlayedQueueItemId: String?,
        playableQueue: PlayableQueue,
        lastPlayedQueueItemOffSet: Int?
    ): StartPlayable? {
        // 生成一个候选播放列表
        val candidateStartPlayableList = buildCandidateStartPlayableList(
            lastPlayedQueueItemId,
            playableQueue,
            lastPlayedQueueItemOffSet
        )

        // 1. 寻找缓存大于CacheThreshold稳了的歌曲
        val bestStartPlayable = innerFindStartPlayable(candidateStartPlayableList) {
            // The Float reaching this predicate comes from
            // isCacheSatisfiedAndMaybeSetPlayPlayerInfo, and the threshold is read from
            // QueueItemCacheThresholdConfigV2 on each call.
            it >= QueueItemCacheThresholdConfigV2.cacheThreshold
        }

        if (bestStartPlayable != null) {
            mLogger.i {
                "findStartPlayable(), bestStartPlayable: $bestStartPlayable"
            }
            return bestStartPlayable
        }

        // 2. 如果没有找到，则先起播放
        val mediaStartPlayable = innerFindStartPlayable(candidateStartPlayableList) {
            // This weaker second pass goes over the same candidates and accepts any positive
            // value.
            it > 0
        }

        if (mediaStartPlayable != null) {
            mLogger.i {
                "findStartPlayable(), mediaStartPlayable: $mediaStartPlayable"
            }
            return mediaStartPlayable
        }

        // 3. 全都没找到，则返回第一个候选项
        return candidateStartPlayableList.firstOrNull()?.toStartPlayable()
    }

    private fun innerFindStartPlayable(
        candidateStartPlayableList: List<CandidateStartItem>,
        comparator: (Float) -> Boolean
    ): StartPlayable? {
        // Because forEach is inline, return@forEach skips to the next candidate, while the return
        // below exits innerFindStartPlayable with the first match.
        candidateStartPlayableList.forEach { candidateStartPlayable ->
            val iPlayable = candidateStartPlayable.queueItem.asPlayable()
            if (!getDailyMixStartQueueItemPreviewFilterType().canBeFirstQueueItem(iPlayable))
                return@forEach

            if ((iPlayable?.isCacheSatisfiedAndMaybeSetPlayPlayerInfo(comparator)).isTrue()) {
                // Stores the matching predicate on the chosen playable, so it records which pass
                // selected it.
                iPlayable?.cacheThresholdPredicate = comparator
                return candidateStartPlayable.toStartPlayable()
            }
        }

        return null
    }

    /**
     * <p>
     * 构建候选播放列表
     * 1. 之前的index之后的项目：
     *      currentIndex + 1, ... 列表末尾
     * 2. 之前的index及之前的项目：
     *      currentIndex, ... 0
     * 只保留可作为首曲的项目
     * </p>
     */
    private fun buildCandidateStartPlayableList(
        lastPlayedQueueItemId: String?,
        playableQueue: PlayableQueue,
        lastPlayedQueueItemOffSet: Int?
    ): List<CandidateStartItem> {
        // A missing offset counts as 0.
        val offSet = lastPlayedQueueItemOffSet ?: 0

        // 找到之前的queueItem位置
        val playableList = playableQueue.playableList

        val currentIndex = playableList.indexOfFirst {
            it.queueItemId == lastPlayedQueueItemId
        }

        // 找不到之前的位置, 则全部作为候选
        if (currentIndex < 0) {
            mLogger.e {
                "buildCandidateStartPlayableList(), currentIndex not valid: $currentIndex"
            }

            // This early return skips the filter below and keeps every item in list order, each
            // numbered index + offset.
            return playableList.mapIndexed { index, playableItem ->
                CandidateStartItem(playableItem, index + offSet)
            }
        }

        val candidateStartItemList = mutableListOf<CandidateStartItem>()
        // currentIndex + 1, 往后遍历
        for (i in currentIndex + 1 until playableList.size) {
            val playableItem = playableList.getOrNull(i) ?: continue
            candidateStartItemList.add(
                CandidateStartItem(
                    playableItem,
                    i - currentIndex + offSet
                )
            )
        }
        // currentIndex, 往前遍历
        for (i in currentIndex downTo 0) {
            val playableItem = playableList.getOrNull(i) ?: continue
            candidateStartItemList.add(
                CandidateStartItem(
                    playableItem,
                    i - currentIndex + offSet
                )
            )
        }

        // 只返回可播放项目
        return candidateStartItemList.filter { candidateStartItem ->
            candidateStartItem.queueItem.canBeFirstQueueItem(mPlaySource)
        }
    }
}
