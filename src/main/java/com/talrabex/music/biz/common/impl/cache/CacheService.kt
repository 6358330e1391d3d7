/*
 * Deletes and measures the cache directories reported by the playing service. If that service or
 * its cacheDir is null, the list is empty, nothing is deleted and the size is 0.
 */
package com.talrabex.music.biz.common.impl.cache

import com.talrabex.biz.playing.getPlayingService
import com.talrabex.music.biz.common.api.cache.ICacheService
import com.talrabex.music.common.arch.util.FileUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

object CacheService : ICacheService {
    override fun clearCache(): Single<Long> {
        // The work is deferred until someone subscribes, and then it runs on the io scheduler.
        return Single.fromCallable {
            getCacheDirs().forEach { file ->
                file.deleteRecursively()
            }
            // The size is measured after deletion, so the emitted value is what remains, not what
            // was freed.
            getCacheSizeBytes()
        }.subscribeOn(Schedulers.io())
    }

    private fun getCacheDirs(): List<File> {
        val cacheDirs = mutableListOf<File>()
        getPlayingService()?.cacheDir?.let {
            cacheDirs.addAll(it)
        }
        return cacheDirs
    }

    override fun getCacheSizeBytes(): Long {
        return getCacheDirs().fold(0) { acc, file ->
            acc + FileUtil.getFileSize(file)
        }
    }
}
