/*
 * Runs a subclass's executeActually under a five-second timeout, logging the start, the outcome
 * and the elapsed time. executing is raised when execute is called and lowered in doFinally.
 * completed is raised on success and on error alike, so it means the task finished, not that it
 * succeeded.
 */
package com.talrabex.music.common.api.init

import android.content.Context
import com.talrabex.music.common.arch.logger.HostLogger
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseLunaInitTask(override val taskName: String) : ILunaInitTask {

  private val logger by lazy { HostLogger(LunaSDKConstant.LUNA_SDK_TAG, "init-$taskName") }
  private val executing = AtomicBoolean(false)
  private val completed = AtomicBoolean(false)

  override val isCompleted: Boolean
    get() = completed.get()

  override val isExecuting: Boolean
    get() = executing.get()

  override fun execute(context: Context): Completable {
    // A repeat call while the earlier stream is still live gets an error Completable instead of a
    // second run.
    if (executing.get()) {
      return Completable.error(Exception("task is executing"))
    }
    val sTime = System.currentTimeMillis()
    logger.i { "executing." }
    executing.set(true)
    return executeActually(context)
      .timeout(5, TimeUnit.SECONDS)
      .doOnComplete {
        logger.i { "execute complete." }
        completed.set(true)
      }.doOnError {
        logger.e(it) { "execute error." }
        // A run that exceeds the five-second timeout also ends here, with a TimeoutException.
        completed.set(true)
      }
        .doFinally {
          executing.set(false)
          logger.i { "execute cost ${System.currentTimeMillis() - sTime} ms." }
        }
  }

  abstract fun executeActually(context: Context): Completable
}
