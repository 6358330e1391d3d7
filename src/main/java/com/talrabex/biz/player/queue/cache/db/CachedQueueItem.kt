/*
 * Room row for one serialized queue item, keyed by the pair of item id and owning queue id so the
 * same item can be cached under several queues. Each of the two columns is also indexed on its
 * own.
 */
package com.talrabex.biz.player.queue.cache.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
        tableName = "cached_queue_item",
        primaryKeys = ["id", "queue_id"],
        indices = [
            Index("id"),
            Index("queue_id")
        ]
)
class CachedQueueItem {
    @ColumnInfo(name = "id")
    var id: String = ""

    @ColumnInfo(name = "queue_id")
    var queueId: String = ""

    @ColumnInfo(name = "queue_item_type")
    var queueItemType: String? = null

    @ColumnInfo(name = "queue_item_json")
    var queueItemJson: String? = null

    /**
     * Unlike the primary key, equality also compares queueItemType, and hashCode sums the same
     * three fields.
     */
    override fun equals(other: Any?): Boolean {
        return (other != null) && (other is CachedQueueItem) &&
                id == other.id && queueId == other.queueId && queueItemType == other.queueItemType
    }

    override fun hashCode(): Int {
        return id.hashCode() + queueId.hashCode() + (queueItemType?.hashCode() ?: 0)
    }
}
