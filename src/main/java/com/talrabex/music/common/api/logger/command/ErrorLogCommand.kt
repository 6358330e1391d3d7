/*
 * Queued error entry, replayed through e() on the logger given at construction, with its message
 * prefixed by the queue time.
 */
package com.talrabex.music.common.api.logger.command

import com.talrabex.music.common.api.logger.ICommonLoggerClient

class ErrorLogCommand constructor(
  val logger: ICommonLoggerClient,
  val tag: String,
  val throwable: Throwable?,
  val msg: String,
) : BaseLogCommand() {
  override fun log() {
    logger.e(tag, throwable) {
      msg.insertPrefix()
    }
  }
}
