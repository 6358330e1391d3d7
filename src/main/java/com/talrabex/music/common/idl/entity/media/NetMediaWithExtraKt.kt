/*
 * Converts a queue item to NetMediaWithExtra; the id comes from queueItemId, while type and extra
 * are null when asBaseQueueItem returns null.
 */
@file:JvmName("NetMediaWithExtraKt")

package com.talrabex.music.common.idl.entity.media

import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.player.api.queue.item.IQueueItem

fun IQueueItem.toNetMediaWithExtra(): NetMediaWithExtra {
    val item = this.asBaseQueueItem()
    return NetMediaWithExtra(
        id = queueItemId,
        type = item?.netItemType,
        extra = item?.checkActionContextJson
    )
}
