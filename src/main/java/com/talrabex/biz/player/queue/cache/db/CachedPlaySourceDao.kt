/*
 * Room access object for cached_play_source that reads rows oldest-updated first, counts them, and
 * writes them with replace-on-conflict inserts, plain updates or an update-then-insert upsert.
 */
package com.talrabex.biz.player.queue.cache.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
abstract class CachedPlaySourceDao {

    /**
     * Ascending update_time puts the least recently written queue first.
     */
    @Query("SELECT * FROM cached_play_source ORDER BY update_time ASC")
    abstract fun findAllPlaySource(): List<CachedPlaySource>

    @Query("SELECT COUNT(*) FROM cached_play_source")
    abstract fun getPlaySourceCount(): Int

    @Query("SELECT * FROM cached_play_source WHERE queue_id = :queueId")
    abstract fun findPlaySourceById(queueId: String): CachedPlaySource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlaySource(item: CachedPlaySource): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlaySource(items: List<CachedPlaySource>): List<Long>

    @Update
    abstract fun updatePlaySource(item: CachedPlaySource): Int

    fun updateOrCreateSync(item: CachedPlaySource): CachedPlaySource {
        if (updatePlaySource(item) <= 0) {
            insertPlaySource(item)
        }

        return item
    }

    @Query("UPDATE cached_play_source SET current_queue_item_id = :queueItemId WHERE queue_id = :queueId")
    abstract fun updateCurrentQueueItemId(queueItemId: String, queueId: String)

    @Query("DELETE FROM cached_play_source WHERE queue_id = :queueId")
    abstract fun deletePlaySourceById(queueId: String): Int

    @Query("DELETE FROM cached_play_source")
    abstract fun deleteAllPlaySource(): Int

}
