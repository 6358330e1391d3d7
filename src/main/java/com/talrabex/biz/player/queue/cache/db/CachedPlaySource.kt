/*
 * Room row describing one cached play queue, keyed by queue id. It holds the serialized play
 * source, the ordered queue item ids, the current item, paging cursors in both directions and
 * timestamps. The ids point to cached_queue_item rows with the same queue_id, and equals and
 * hashCode depend on queueId alone.
 */
package com.talrabex.biz.player.queue.cache.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cached_play_source")
class CachedPlaySource {
    @PrimaryKey
    @ColumnInfo(name = "queue_id")
    var queueId: String = ""

    @ColumnInfo(name = "type")
    var type: String? = null

    @ColumnInfo(name = "queue_item_order_list")
    var queueItemOrderList: List<String>? = null

    @ColumnInfo(name = "play_source_json")
    var playSourceJson: String? = null

    @ColumnInfo(name = "current_queue_item_id")
    var currentQueueItemId: String? = null

    /**
     * Nullable, unlike prevHasMore, though the converter always writes a non-null value.
     */
    @ColumnInfo(name = "has_more")
    var hasMore: Boolean? = false

    @ColumnInfo(name = "next_cursor")
    var nextCursor: String? = null

    @ColumnInfo(name = "prev_has_more")
    var prevHasMore: Boolean = false

    @ColumnInfo(name = "prev_cursor")
    var prevCursor: String? = null

    /**
     * 发起最新一次相关请求的时间
     */
    @ColumnInfo(name = "update_time")
    var updateTime = 0L

    /**
     * 播放队列中 queueItem 发起最早请求的时间
     */
    @ColumnInfo(name = "earliest_request_time")
    var earliestRequestTime = 0L
    /**
     * 播放队列中 queueItem 发起最晚请求的时间（即最新的请求，可能是前插也可能是后插）
     */
    @ColumnInfo(name = "latest_request_time")
    var latestRequestTime = 0L

    /**
     * Two instances with the same queueId are equal even if every other column differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CachedPlaySource) {
            return other.queueId == queueId
        }

        return false
    }

    override fun hashCode(): Int {
        return queueId.hashCode()
    }

    override fun toString(): String {
        return "{type: $type, queueId: $queueId, ${System.identityHashCode(this)}, updateTime: $updateTime}"
    }
}
