/*
 * Queued verbose entry; unlike the debug, error and info commands, it looks up the logger from
 * getAllSingleton only when log() runs.
 */
package com.talrabex.music.common.api.logger.command

import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.logger.ICommonLoggerClient

class VerboseLogCommand(
  val tag: String,
  val msg: String,
) : BaseLogCommand() {
  override fun log() {
    (getAllSingleton().get(ICommonLoggerClient::class.java) as ICommonLoggerClient).v(tag) {
      msg.insertPrefix()
    }
  }
}
