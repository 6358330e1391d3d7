/*
 * Queued info entry with no throwable, replayed through i() with a prefixed message.
 */
package com.talrabex.music.common.api.logger.command

import com.talrabex.music.common.api.logger.ICommonLoggerClient

class InfoLogCommand(
  val logger: ICommonLoggerClient,
  val tag: String,
  val msg: String,
) : BaseLogCommand() {
  override fun log() {
    logger.i(tag) {
      msg.insertPrefix()
    }
  }
}
