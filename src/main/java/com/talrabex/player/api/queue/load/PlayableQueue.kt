/*
 * Carries one loaded page: the playable items, a hasMore flag and cursor for each direction, the
 * data source, the item to start from and the load strategy.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.item.IQueueItem

data class PlayableQueue(
    val playableList: List<IQueueItem> = emptyList(),
    val nextHasMore: Boolean? = null,
    val nextCursor: String? = null,
    val prevHasMore: Boolean? = null,
    val prevCursor: String? = null,
    val dataSource: PlayerDataSource,
    //当前队列中要播放的歌曲对象
    val startPlayable: StartPlayable? = null,
    //当前播放队列对应的策略
    val loadStrategy: QueueLoadStrategy? = null,
    val extra: Any? = null
) {
    /**
     * Prints only the size of playableList rather than its items, and leaves extra out of the
     * output.
     */
    override fun toString(): String {
        return "PlayableQueue(playableList.size=${playableList.size}, nextHasMore=$nextHasMore, nextCursor=$nextCursor, prevHasMore=$prevHasMore, prevCursor=$prevCursor, dataSource=$dataSource, startPlayable=$startPlayable, loadStrategy=$loadStrategy, )"
    }
}
