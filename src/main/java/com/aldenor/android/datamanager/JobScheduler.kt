package com.aldenor.android.datamanager

import io.reactivex.Observable
import java.util.concurrent.Callable

/**
 * Runs data jobs on the executor of their type and emits each result once.
 */
interface JobScheduler {
    fun <T> submit(job: Callable<T>, jobType: Class<*>): Observable<T>

    fun <T> schedule(job: Callable<T>, jobType: Class<*>): Observable<T> = submit(job, jobType)
}
