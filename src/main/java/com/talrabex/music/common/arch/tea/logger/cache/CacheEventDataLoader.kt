package com.talrabex.music.common.arch.tea.logger.cache

import com.aldenor.android.datamanager.JobScheduler

class CacheEventDataLoader(scheduler: JobScheduler): BaseCacheEventDataLoader(scheduler, "CacheEventDataLoader") {
    companion object {
        private val NAME = "CachedTeaLoggerDataLoader"
    }

    private val mName = NAME

    override fun getMName() = mName

    /**
     * Includes mUid, so each user gets a separate version key.
     */
    override fun getVersionKey(): String = "${getMName()}_$mUid"
}
