/*
 * Wraps a network Observable with a file cache. Each response is turned into JSON, optionally
 * encrypted, and written to a file named by the MD5 of the cache key, and the write time is stored
 * as a long under that same hashed key. load builds two branches and hands both to the Strategy.
 * The network branch writes each response unless onlyRead is set, and it deletes the entry on
 * errors flagged by needClearCache. The local branch reads the file back only while the stored
 * time is inside the validity window. Reads are submitted as BackgroundJob and writes as IoJob
 * through the inherited scheduler.
 */
package com.talrabex.music.common.arch.net.cache.internal

import android.content.Context
import com.aldenor.android.datamanager.BackgroundJob
import com.aldenor.android.datamanager.IoJob
import com.aldenor.android.datamanager.JobScheduler
import com.talrabex.music.common.arch.config.ExternalCacheDirConfig
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.error.needClearCache
import com.talrabex.music.common.arch.kv.BaseKVDataLoader
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.BaseNetResponse
import com.talrabex.music.common.arch.net.strategy.Strategy
import com.talrabex.music.common.arch.secure.MD5Util
import com.talrabex.music.common.arch.secure.decrypt
import com.talrabex.music.common.arch.secure.encrypt
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.util.json.JSONUtil
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.Callable

/**
 * Open so that subclasses can override deserialize and change how cached text becomes T.
 */
open class NetCacheLoader(jobScheduler: JobScheduler) : BaseKVDataLoader(jobScheduler) {

    companion object {
        const val TAG = "NetCacheLoader"
    }

    private val mLogger = HostLogger(TAG, TAG)

    private val mContext: Context
        get() = HostContext.appInfo.mContext

    fun <T : Any> load(
        netRequest: Observable<T>,
        responseClazz: Class<T>,
        strategy: Strategy,
        cacheKey: String,
        cacheValidDurationMs: Long,
        needEncrypt: Boolean,
        useFilesDir: Boolean,
        subDir: String?,
        onlyRead: Boolean
    ): Observable<T> {
        // With an empty key there is nothing to cache under, so the untouched network request is
        // returned and no cache read or write happens.
        if (cacheKey.isEmpty()) {
            val exception = IllegalArgumentException("invalid cacheKey: $cacheKey, realCacheKey: $cacheKey")
            exception.ensureNotReachHere()
            mLogger.e(exception) { "load(), failed, cacheKey: $cacheKey" }
            return netRequest
        }
        // A zero or negative validity window takes the same fallback of returning the plain
        // network request.
        if (cacheValidDurationMs <= 0) {
            val exception = IllegalArgumentException("invalid cacheTimeMs: $cacheValidDurationMs")
            exception.ensureNotReachHere()
            mLogger.e(exception) { "load(), failed, cacheKey: $cacheKey" }
            return netRequest
        }
        // doOnError deletes the stale entry before the error reaches subscribers, so a later load
        // cannot serve that entry again.
        val realNetRequest = netRequest.doOnError {
            if (it.needClearCache()) {
                mLogger.i { "load(), need clear cache, cacheKey: $cacheKey" }
                deleteCache(cacheKey, useFilesDir, subDir)
            }
        }.flatMap {
            if (onlyRead) {
                Observable.just(it)
            } else {
                writeNetResponseToCache(
                    cacheKey, it, needEncrypt, useFilesDir, subDir
                )
            }
        }
        val localRequest = loadNetResponseFromCache(cacheKey, responseClazz, cacheValidDurationMs, needEncrypt, useFilesDir, subDir)
        return strategy.createRequest(localRequest, realNetRequest)
    }

    fun clearSubDir(useFilesDir: Boolean = false, subDirName: String) {
        // The blank check stops the path from collapsing to the uid directory, which would wipe
        // every cached entry for that user.
        if (subDirName.isBlank()) {
            return
        }
        val basePath = if (useFilesDir) {
            mContext.filesDir
        } else {
            if (ExternalCacheDirConfig.value()) {
                mContext.externalCacheDir
            } else {
                mContext.cacheDir
            }
        }
        try {
            // This layout must match getCacheFilePath, so only entries written with this subDir
            // are removed.
            File("${basePath?.absolutePath}/$TAG/$mUid/$subDirName").deleteRecursively()
        } catch (e: Throwable) {
            e.ensureNotReachHere()
        }
    }

    /**
     * Only files are removed and the stored timestamp stays, so a later read still fails at the
     * file-exists check.
     */
    private fun deleteCache(rawKey: String, useFilesDir: Boolean, subDir: String?) {
        val realCacheKey: String = MD5Util.getMD5String(rawKey)
        val cachePath = getCacheFilePath(realCacheKey, useFilesDir, subDir)
        val cacheFile = File(cachePath)
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
        // A files dir entry may also have a copy in the cache dir
        if (useFilesDir) {
            val tempCachePath = getCacheFilePath(realCacheKey, false, subDir)
            val tempCacheFile = File(tempCachePath)
            if (tempCacheFile.exists()) {
                tempCacheFile.delete()
            }
        }
    }

    private fun getCacheFilePath(
        realCacheKey: String,
        useFilesDir: Boolean,
        subDir: String?
    ): String {
        val basePath = if (useFilesDir) {
            mContext.filesDir
        } else {
            if (ExternalCacheDirConfig.value()) {
                mContext.externalCacheDir
            } else {
                mContext.cacheDir
            }
        }
        // For example, with useFilesDir false, external cache off and subDir "lyrics", the path is
        // "<cacheDir>/NetCacheLoader/<uid>/lyrics/<md5>". A null subDir drops that segment.
        return "${basePath?.absolutePath}/$TAG/${mUid}${if (subDir == null) "" else "/$subDir"}/$realCacheKey"
    }

    private fun <T> loadNetResponseFromCache(
        rawKey: String,
        clazz: Class<T>,
        validDurationMs: Long,
        needDecrypt: Boolean,
        useFilesDir: Boolean,
        subDir: String?
    ): Observable<T> {
        val job = Callable {
            val start = System.currentTimeMillis()
            val realCacheKey: String = MD5Util.getMD5String(rawKey)
            // A missing timestamp reads as 0, so start minus 0 exceeds any practical window and
            // the entry counts as expired.
            val lastCacheTime = getLong(realCacheKey, 0L)
            // The boundary is inclusive. If an entry is written at 1000 with a window of 60000, a
            // read at 61000 gives 60000, which is still valid, while a read at 61001 throws.
            if ((start - lastCacheTime) > validDurationMs) {
                val exception =
                    IllegalStateException("cache expired for key: $rawKey, clazz: $clazz, lastCacheTime: $lastCacheTime")
                mLogger.e(exception) { "loadNetResponseFromCache(), failed" }
                throw exception
            }
            var cachePath = getCacheFilePath(realCacheKey, useFilesDir, subDir)
            var cacheFile = File(cachePath)
            // Fall back to the cache dir location when the files dir copy is missing
            if (!cacheFile.exists() && useFilesDir) {
                cachePath = getCacheFilePath(realCacheKey, false, subDir)
                cacheFile = File(cachePath)
            }
            if (!cacheFile.exists()) {
                val exception =
                    IllegalStateException("no cache exists for key: $rawKey, clazz: $clazz, cachePath: $cachePath")
                mLogger.e(exception) { "loadNetResponseFromCache(), failed" }
                throw exception
            }
            val contentStr = if (needDecrypt) {
                cacheFile.readText().decrypt()
            } else {
                cacheFile.readText()
            }
            mLogger.i { "loadNetResponseFromCache deserialize: length=${contentStr.length}, clazz=$clazz" }
            // If deserialize returns null, the read fails with the same "no cache" error as a
            // missing file, so the Strategy sees both cases alike.
            val netResponse = deserialize(contentStr, clazz)
                ?: throw IllegalStateException("no cache exists for key: $rawKey, clazz: $clazz").apply {
                    mLogger.e(this) { "loadNetResponseFromCache(), failed, length: ${contentStr.length}" }
                }
            // Only BaseNetResponse types carry the flag, so callers can tell that a value came
            // from disk instead of the network.
            if (netResponse is BaseNetResponse) {
                netResponse.isFromCache = true
            }
            val readDuration = System.currentTimeMillis() - start
            mLogger.i { "loadNetResponseFromCache(), readDuration: $readDuration ms, rawKey: $rawKey" }
            netResponse
        }
        return mJobScheduler.submit(job, BackgroundJob::class.java)
    }

    internal fun <T> writeNetResponseToCache(
        rawKey: String,
        response: T,
        needEncrypt: Boolean,
        useFilesDir: Boolean,
        subDir: String?
    ): Observable<T> {
        mLogger.i { "writeNetResponseToCache(), rawKey: $rawKey" }
        val job = Callable {
            val start = System.currentTimeMillis()
            val realCacheKey: String = MD5Util.getMD5String(rawKey)
            val cachePath = getCacheFilePath(realCacheKey, useFilesDir, subDir)
            // The response is cast to Any because JSONUtil.toJson is called with a non-null type,
            // while T here has no upper bound.
            val json = JSONUtil.toJson(response as Any)
            val contentStr = if (needEncrypt) {
                json.encrypt()
            } else {
                json
            }
            val cacheFile = File(cachePath)
            val cacheDir = cacheFile.parentFile
            // Creates the uid and subDir folders on the first write under them.
            if (cacheDir != null && !cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // An existing file is deleted before writeText, so the new content fully replaces the
            // old entry.
            if (cacheFile.exists()) {
                cacheFile.delete()
            }
            cacheFile.writeText(contentStr)
            // The timestamp is stored only after writeText returns, so a write that throws leaves
            // the previous time in place. The time recorded is when the write finished, not when
            // the request started.
            putLong(realCacheKey, System.currentTimeMillis())
            val writeDuration = System.currentTimeMillis() - start
            mLogger.i { "writeNetResponseToCache(), writeDuration: $writeDuration ms, rawKey: $rawKey, cachePath: $cachePath" }
            response
        }
        return mJobScheduler.submit(job, IoJob::class.java)
    }

    override val mName: String
        get() = TAG

    /**
     * The version key joins the loader name and uid, so each user gets its own key.
     */
    override val versionKey: String
        get() = "${mName}_${mUid}"

    override fun setDataSource(uid: String?) {
        super.setDataSource(uid)
        mLogger.i { "setDataSource(), uid: $uid" }
    }

    /**
     * Returning null here makes loadNetResponseFromCache report the entry as missing.
     */
    open fun <T> deserialize(str: String, clazz: Class<T>): T? {
        return JSONUtil.fromJson(str, clazz)
    }
}
