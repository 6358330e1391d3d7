/*
 * Builds a NetMediaAction from a player queue item, taking feed fields from an optional
 * RecContext.
 */
@file:JvmName("NetMediaActionKt")

package com.talrabex.biz.player.check.net

import com.talrabex.biz.player.check.RecContext
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.player.queueitem.netItemName
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * With a null context, needReportFeed and isFromCache become false, feedRelatedItems is empty and
 * feedRequestId is null.
 */
fun IQueueItem.toNetMediaAction(context: RecContext?): NetMediaAction {
    // When this cast yields null, sceneName falls back to an empty string and extra to null.
    val baseQueueItem = this.asBaseQueueItem()
    return NetMediaAction(
        this.queueItemId,
        this.netItemName,
        baseQueueItem?.getEventContext()?.sceneName?.sceneName ?: "",
        this.playSource.getQueueType(),
        isCollected(),
        context?.needReportFeed ?: false,
        context?.feedRelatedItems ?: emptyList(),
        context?.feedRequestId,
        context?.isFromCache.isTrue(),
        this.asBaseQueueItem()?.checkActionContextJson
    )
}
