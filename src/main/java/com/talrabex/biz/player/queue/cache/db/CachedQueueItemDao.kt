/*
 * Room access object for cached_queue_item that loads, deletes or bulk-inserts the items of one
 * queue by queue_id.
 */
package com.talrabex.biz.player.queue.cache.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class CachedQueueItemDao {
    @Query("SELECT * FROM cached_queue_item WHERE queue_id = :queueId")
    abstract fun getAllQueueItemByQueueId(queueId: String): List<CachedQueueItem>

    @Query("DELETE FROM cached_queue_item WHERE queue_id = :queueId")
    abstract fun clearQueueItemByQueueId(queueId: String): Int

    /**
     * REPLACE overwrites any row that has the same id and queue_id pair.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(items: Collection<CachedQueueItem>): List<Long>
}
