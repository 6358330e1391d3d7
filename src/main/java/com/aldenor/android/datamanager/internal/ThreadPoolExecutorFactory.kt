/*
 * Hands out one of three lazily created fixed thread pools by job class: four threads for IO and
 * background jobs, two for database reads, one for writes.
 */
package com.aldenor.android.datamanager.internal

import com.aldenor.android.datamanager.BackgroundJob
import com.aldenor.android.datamanager.ExecutorFactory
import com.aldenor.android.datamanager.IoJob
import com.aldenor.android.datamanager.ReadDbJob
import com.aldenor.android.datamanager.WriteDbJob
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadPoolExecutorFactory : ExecutorFactory {

  private val ioExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(4) }

  private val readDbExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(2) }

  private val writeDbExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(1) }

  override fun executorFor(jobType: Class<*>): ExecutorService? {
    // True when jobType is ReadDbJob or a supertype of it; branches run in order, so a shared
    // supertype gets the read pool.
    return if (jobType.isAssignableFrom(ReadDbJob::class.java)) {
      readDbExecutor
    } else if (jobType.isAssignableFrom(WriteDbJob::class.java)) {
      writeDbExecutor
    } else if (jobType.isAssignableFrom(IoJob::class.java) ||
      jobType.isAssignableFrom(BackgroundJob::class.java)) {
      ioExecutor
    } else {
      null
    }
  }
}
