/*
 * Leveled logging keyed by tag, with each message passed as a lambda so the text is built only
 * when an implementation invokes it. Log calls made before setup can be queued as ILogCommand
 * objects through addPendingLogCommand.
 */
package com.talrabex.music.common.api.logger

import com.talrabex.music.common.api.base.ICommonClient

interface ICommonLoggerClient : ICommonClient{
  fun fatal(tag: String, err: Throwable?, msg: () -> String)

  fun d(tag: String, msg: () -> String)

  fun d(tag: String, err: Throwable? = null, msg: () -> String)

  fun e(tag: String, msg: () -> String)

  fun e(tag: String, err: Throwable?, msg: () -> String)

  fun w(tag: String, msg: () -> String)

  fun w(tag: String, err: Throwable? = null, msg: () -> String)

  fun i(tag: String, msg: () -> String)

  fun v(tag: String, msg: () -> String)

  fun ensureLoggerInited(): Boolean

  fun addPendingLogCommand(command: ILogCommand)

  fun dLog(tag: String, err: Throwable? = null, msg: () -> String)
}
