/*
 * A deferred log call, replayed later by calling log().
 */
package com.talrabex.music.common.api.logger

interface ILogCommand {
  fun log()
}
