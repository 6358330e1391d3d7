/*
 * Wraps a list of queue items into a PlayableQueue with a data source; every paging value and
 * extra default to null.
 */
package com.talrabex.player.impl.queue

import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource

fun List<IQueueItem>.toPlayableQueue(
    dataSource: PlayerDataSource,
    nextHasMore: Boolean? = null,
    nextCursor: String? = null,
    prevHasMore: Boolean? = null,
    prevCursor: String? = null,
    extra: Any? = null
): PlayableQueue {
    // Arguments bind by position except extra, so their order here sets which constructor field
    // each fills.
    return PlayableQueue(
        this,
        nextHasMore,
        nextCursor,
        prevHasMore,
        prevCursor,
        dataSource,
        extra = extra
    )
}
