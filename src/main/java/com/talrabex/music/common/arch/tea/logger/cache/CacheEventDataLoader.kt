/*
 * Concrete cache loader with a fixed store name, and its version key adds mUid, so each uid gets
 * its own version key.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import com.aldenor.android.datamanager.JobScheduler

class CacheEventDataLoader(scheduler: JobScheduler): BaseCacheEventDataLoader(scheduler, "CacheEventDataLoader") {
    companion object {
        private val NAME = "CachedTeaLoggerDataLoader"
    }

    override val mName: String = NAME

    override val versionKey: String
        get() = "${mName}_$mUid"
}
