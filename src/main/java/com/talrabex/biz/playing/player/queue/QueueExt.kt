/*
 * Extension helpers that stamp one event context onto queue items and wrap items with their paging
 * cursors into a PlayableQueue.
 */
package com.talrabex.biz.playing.player.queue

import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource

/**
 * Items whose asBaseQueueItem() yields null are skipped with no error, and each remaining item
 * receives the same context object.
 */
fun List<IQueueItem>.fillAVEventContext(fromEventContext: EventContext) {
    forEach { it.asBaseQueueItem()?.fillAVEventContext(fromEventContext) }
}

/**
 * 创建一个PlayableQueue
 */
fun IQueueItem.toPlayableQueue(
    dataSource: PlayerDataSource,
    nextHasMore: Boolean?,
    nextCursor: String?,
    prevHasMore: Boolean?,
    prevCursor: String?,
    extra: Any? = null
) = listOf(this).toPlayableQueue(dataSource, nextHasMore, nextCursor, prevHasMore, prevCursor, extra)

/**
 * Passes its arguments by position, so dataSource moves to sixth place after the four cursor
 * values and only extra is passed by name.
 */
fun List<IQueueItem>.toPlayableQueue(
    dataSource: PlayerDataSource,
    nextHasMore: Boolean?,
    nextCursor: String?,
    prevHasMore: Boolean?,
    prevCursor: String?,
    extra: Any? = null
) = PlayableQueue(
    this,
    nextHasMore,
    nextCursor,
    prevHasMore,
    prevCursor,
    dataSource,
    extra = extra
)

/**
 * Single-item form that does nothing when the item does not convert to a base queue item.
 */
fun IQueueItem.fillAVEventContext(fromEventContext: EventContext) {
    asBaseQueueItem()?.fillAVEventContext(fromEventContext)
}
