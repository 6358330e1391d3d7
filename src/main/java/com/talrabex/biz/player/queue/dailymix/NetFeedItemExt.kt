/*
 * Converts network feed items into queue items through the composite template. The list form drops
 * null entries and items the template cannot convert, and returns null for a null list.
 */
package com.talrabex.biz.player.queue.dailymix

import com.talrabex.music.common.arch.player.queueitem.CompositeQueueItemTemplate
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.player.api.queue.item.IQueueItem

fun NetFeedItem.toQueueItem(queueItemContext: QueueItemContext): IQueueItem? {
    return CompositeQueueItemTemplate.toQueueItem(this,queueItemContext)
}

fun List<NetFeedItem?>?.toQueueItemList(queueItemContext: QueueItemContext): List<IQueueItem>? {
    return this?.mapNotNull { it?.toQueueItem(queueItemContext) }
}
