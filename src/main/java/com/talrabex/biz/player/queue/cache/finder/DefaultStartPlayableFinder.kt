/*
 * Chooses where playback starts in a cached queue. The first choice is the item whose id matches
 * the last played id, using the saved offset or 0. If no item matches, it takes the first item
 * that can lead the queue for the play source, with no offset. If the matched item cannot lead, it
 * scans forward for one that can.
 */
package com.talrabex.biz.player.queue.cache.finder

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.StartPlayable
import com.talrabex.player.api.queue.load.toStartPlayable
import com.talrabex.player.api.queue.souce.PlaySource

class DefaultStartPlayableFinder(
    private val mPlaySource: PlaySource,
    private val mLogger: HostLogger
) : BaseCacheQueueStartPlayableFinder() {
    override fun findStartPlayable(
        lastPlayedQueueItemId: String?,
        playableQueue: PlayableQueue,
        lastPlayedQueueItemOffSet: Int?
    ): StartPlayable? {
        val queueList: List<IQueueItem> = playableQueue.playableList
        //优先找到当前要播放的，再确认下是否可播放
        val currentStartPlayable =
            queueList.find { it.queueItemId == lastPlayedQueueItemId }.toStartPlayable(lastPlayedQueueItemOffSet ?: 0)
        if (currentStartPlayable == null) {
            //如果找不到，说明这个队列里没有，选第一个可播放item ，不带偏移量
            mLogger.i { "findStartPlayableWhenLoadFromDiskCache(), no currentPlayableId in cache queue: $lastPlayedQueueItemId" }
            return queueList.firstOrNull { it.canBeFirstQueueItem(mPlaySource) }
                .toStartPlayable(null)
        } else {
            if (currentStartPlayable.playable.canBeFirstQueueItem(mPlaySource).not()) {
                //这里容错，去找找当前currentStartPlayable的下一个可播放item
                val currentStartPlayableIndex =
                    queueList.indexOfFirst { it.queueItemId == currentStartPlayable.playableId }
                val size = queueList.size
                // Only items after the match are checked; if none qualifies, the match itself is
                // returned. Example: a match at index 2 with offset 5 and a first qualifier at
                // index 4 give offset 5 + 4 - 2 = 7.
                for (i in currentStartPlayableIndex + 1 until size) {
                    val checkItem = queueList.getOrNull(i)
                    if (checkItem?.canBeFirstQueueItem(mPlaySource).isTrue()) {
                        return checkItem.toStartPlayable((currentStartPlayable.offset ?: 0) + i - currentStartPlayableIndex)
                    }
                }
            }

            return currentStartPlayable
        }
    }
}
