/*
 * Base class for queued log calls: records when the call was created and prefixes its message with
 * that time.
 */
package com.talrabex.music.common.api.logger.command

import com.talrabex.music.common.api.logger.ILogCommand
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseLogCommand : ILogCommand {

  /**
   * Captured at construction, so the prefix shows when the call was queued, not when log() runs.
   */
  private val mTimestamp: Long = System.currentTimeMillis()

  private fun Long.toDateString(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(this))
  }

  // 增加 pending_log_ 前缀
  protected fun String.insertPrefix(): String {
    val prefix = "pending_log_"
    return prefix + mTimestamp.toDateString() + ": " + this
  }
}
