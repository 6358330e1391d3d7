/*
 * Builds the Room database that holds both cache tables, one file per user id, and opens it at
 * once. Builder sets the file name, migration fallback, main-thread policy and monitor callback
 * before Room creates the instance.
 */
package com.talrabex.biz.player.queue.cache.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.db.converter.ListStringConverter
import com.talrabex.music.common.arch.db.monitor.LunaDBMonitor
import com.talrabex.music.common.arch.ext.fallbackToDestructiveMigrationSafe
import com.talrabex.music.common.arch.util.ensureNotReachHere

@Database(entities = [CachedPlaySource::class, CachedQueueItem::class], version = 1, exportSchema = false)
@TypeConverters(ListStringConverter::class)
abstract class CachedQueueDatabase : RoomDatabase() {
    abstract fun playSourceDao(): CachedPlaySourceDao

    abstract fun queueItemDao(): CachedQueueItemDao

    class Builder(private val context: Context, private val uid: String) {

        fun build(): CachedQueueDatabase {
            // Putting the uid in the file name keeps each user's cache separate; uid 42, for
            // example, gives cached_queue_42.db.
            val databaseName = context.getDatabasePath("cached_queue_$uid.db").absolutePath
            val builder = Room.databaseBuilder(context, CachedQueueDatabase::class.java, databaseName)
            builder.fallbackToDestructiveMigrationSafe()
            if (!HostContext.appInfo.isDebug) {
                //发布版允许主线程数据库操作
                builder.allowMainThreadQueries()
            }

            builder.addCallback(LunaDBMonitor())
            return builder.build().also {
                //在初始化完 builder 之后，触发底层数据库的创建
                try {
                    // Room opens lazily, so touching writableDatabase here creates or opens the
                    // file and surfaces a failure at build time rather than on the first query.
                    it.openHelper.writableDatabase
                } catch (e: Exception) {
                    ensureNotReachHere(e)
                }
            }
        }
    }
}
