/*
 * Key-value store for cached events, built on BaseKVDataLoader. Each public operation logs a debug
 * line, then checks the thread, then calls the base store. The thread check only reports through
 * ensureNotReachHere; it has no early return of its own.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import android.os.Looper
import com.aldenor.android.datamanager.JobScheduler
import com.talrabex.music.common.arch.kv.BaseKVDataLoader
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.ensureNotReachHere

abstract class BaseCacheEventDataLoader(
    scheduler: JobScheduler,
    private val mLoggerHostName: String
) : BaseKVDataLoader(scheduler) {

    protected val mLogger = HostLogger("CacheTeaLogger", mLoggerHostName)

    private fun ensureNotInMainThread() {
        // Compares this thread's Looper with the main one, so a background thread with no Looper
        // gets null and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ensureNotReachHere("cannot run in main thread")
        }
    }

    fun deleteAllEvents() {
        mLogger.d { "deleteAllEvents" }
        ensureNotInMainThread()
        clearStorage()
    }

    fun deleteEvent(key: String) {
        mLogger.d { "deleteEvent, key: $key" }
        ensureNotInMainThread()
        delete(key)
    }

    fun getAllCachedEvents(): Map<String, Any?> {
        mLogger.d { "getAllCachedEvents" }
        ensureNotInMainThread()
        // A null result from getAll becomes an empty map, so callers never get null.
        return getAll() ?: HashMap()
    }

    override fun getKevaMode() = 1

    fun writeObject(key: String, event: Any) {
        mLogger.d { "writeObject, key: $key, event: $event" }
        ensureNotInMainThread()
        // Picks the typed put by runtime type: 5 goes to putInt, 5L to putLong, and a JSONObject
        // falls through to putObject.
        when(event) {
            is Boolean -> putBoolean(key, event)
            is String -> putString(key, event)
            is Int -> putInt(key, event)
            is Long -> putLong(key, event)
            is Float -> putFloat(key, event)
            is Double -> putDouble(key, event)
            else -> putObject(key, event)
        }
    }
}
