/*
 * Converts single queue items to and from CachedQueueItem rows through JSON. Only IBaseQueueItem
 * instances can be written. Reading picks the class from the stored local type through
 * CompositeQueueItemTemplate and returns null if no class or JSON is found.
 */
package com.talrabex.biz.player.queue.cache.db

import com.talrabex.music.common.arch.player.queueitem.CompositeQueueItemTemplate
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.music.common.idl.player.queueitem.IBaseQueueItem
import com.talrabex.player.api.queue.item.IQueueItem

class QueueItemConverter {

    fun convertToCachedQueueItem(queueItemId: String, queueItem: IQueueItem): CachedQueueItem? {
        val baseQueueItem = queueItem as? IBaseQueueItem
        if (baseQueueItem == null) {
            // Other IQueueItem implementations are reported through ensureNotReachHere and yield
            // null instead of a row.
            ensureNotReachHere("not support queueItem: $queueItem")
            return null
        }

        return CachedQueueItem().also {
            it.id = baseQueueItem.queueItemId
            // The queueItemId argument is stored as the row's queue_id, while id comes from the
            // item itself.
            it.queueId = queueItemId
            it.queueItemType = baseQueueItem.cacheQueueItemType
            it.queueItemJson = baseQueueItem.toJson()
        }
    }

    fun convertToQueueItem(cachedQueueItem: CachedQueueItem): IQueueItem? {
        val clazz = CompositeQueueItemTemplate.getQueueItemClazzByLocalType(cachedQueueItem.queueItemType) ?: return null
        val json = cachedQueueItem.queueItemJson ?: return null

        return JSONUtil.fromJson(json, clazz)
    }

}
