/*
 * Converts a queue item. Its type is null unless asBaseQueueItem succeeds, and its duration is
 * null unless asPlayable succeeds, being converted with toLong.
 */
@file:JvmName("NetMediaWithDurationKt")

package com.talrabex.music.common.idl.entity.media

import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable

fun IQueueItem.toNetMediaWithDuration(): NetMediaWithDuration =
    NetMediaWithDuration(this.queueItemId, this.asBaseQueueItem()?.netItemType, this.asPlayable()?.getPlayDuration()?.toLong())
