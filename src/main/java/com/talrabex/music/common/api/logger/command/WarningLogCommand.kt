/*
 * Queued warning entry carrying an optional throwable; the logger is fetched from getAllSingleton
 * when log() runs rather than held by the command.
 */
package com.talrabex.music.common.api.logger.command

import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.logger.ICommonLoggerClient

class WarningLogCommand(
  val tag: String,
  val throwable: Throwable?,
  val msg: String,
) : BaseLogCommand() {
  override fun log() {
    (getAllSingleton().get(ICommonLoggerClient::class.java) as ICommonLoggerClient).w(tag, throwable) {
      msg.insertPrefix()
    }
  }
}
