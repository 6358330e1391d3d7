package com.aldenor.android.datamanager

import java.util.concurrent.ExecutorService

/**
 * Picks the executor for a job type; null lets the scheduler use its default one.
 */
interface ExecutorFactory {
    fun executorFor(jobType: Class<*>): ExecutorService?
}
