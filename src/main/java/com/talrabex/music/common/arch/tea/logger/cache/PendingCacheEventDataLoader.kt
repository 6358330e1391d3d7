package com.talrabex.music.common.arch.tea.logger.cache

import com.aldenor.android.datamanager.JobScheduler

internal class PendingCacheEventDataLoader constructor(scheduler: JobScheduler) : BaseCacheEventDataLoader(scheduler, NAME) {

    private val mName: String = NAME

    override fun getMName(): String = mName

    /**
     * The version key joins the loader name and getMUid() with an underscore, so it differs for
     * each uid.
     */
    override fun getVersionKey(): String {
        return "${getMName()}_${getMUid()}"
    }

    companion object {
        private const val NAME = "PendingCacheEventDataLoader"
    }
}
