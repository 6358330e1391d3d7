package com.aldenor.android.datamanager

/**
 * A data loader created by [DataManager]: runs its jobs through the scheduler and reads the data
 * of the current account.
 */
abstract class BaseDataLoader(scheduler: JobScheduler) {

    protected val mJobScheduler: JobScheduler = scheduler

    /**
     * Account whose data this loader reads; set by [setDataSource].
     */
    protected var mUid: String? = null

    abstract val versionKey: String

    open fun setDataSource(uid: String?) {
        mUid = uid
    }
}
