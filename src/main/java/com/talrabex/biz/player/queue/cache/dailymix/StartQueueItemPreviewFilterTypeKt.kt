/*
 * Decides whether a queue item may start playback under a preview filter; JvmName keeps the Java
 * class name free of a doubled Kt suffix.
 */
@file:JvmName("StartQueueItemPreviewFilterTypeKt")

package com.talrabex.biz.player.queue.cache.dailymix

import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.item.asPlayable

/**
 * A null filter allows everything; otherwise only a true flag rejects the item. A null item, a
 * null asPlayable result or a null flag all pass; for example, isPreview = null under ALL_PREVIEW
 * gives true.
 */
fun StartQueueItemPreviewFilterType?.canBeFirstQueueItem(queueItem: IQueueItem?): Boolean {
    return when (this) {
        null -> true
        StartQueueItemPreviewFilterType.ALL_PREVIEW -> queueItem?.asPlayable()?.isPreview != true
        StartQueueItemPreviewFilterType.PREVIEW_RES_ONLY -> queueItem?.asPlayable()?.isPreviewResOnly != true
    }
}
