package com.talrabex.music.common.arch.tea.logger.cache

import com.aldenor.android.datamanager.JobScheduler

internal class PendingCacheEventDataLoader constructor(scheduler: JobScheduler) : BaseCacheEventDataLoader(scheduler, NAME) {

    override val mName: String = NAME

    /**
     * The version key joins the loader name and mUid with an underscore, so it differs for each
     * uid.
     */
    override val versionKey: String
        get() = "${mName}_${mUid}"

    companion object {
        private const val NAME = "PendingCacheEventDataLoader"
    }
}
