/*
 * Queued debug entry, replayed through dLog with the stored throwable and a timestamp-prefixed
 * message.
 */
package com.talrabex.music.common.api.logger.command

import com.talrabex.music.common.api.logger.ICommonLoggerClient

class DebugLogCommand constructor(
  val logger: ICommonLoggerClient,
  val tag: String,
  val throwable: Throwable?,
  val msg: String,
) : BaseLogCommand() {
  override fun log() {
    logger.dLog(tag, throwable) {
      msg.insertPrefix()
    }
  }
}
