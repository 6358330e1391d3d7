/*
 * Maps each level to an android.util.Log priority; ALL equals VERBOSE, and NONE uses ASSERT.
 */
package com.talrabex.music.common.api.logger

import android.util.Log

enum class LogLevel(val value: Int) {
  ALL(Log.VERBOSE),
  VERBOSE(Log.VERBOSE),
  DEBUG(Log.DEBUG),
  INFO(Log.INFO),
  WARN(Log.WARN),
  ERROR(Log.ERROR),
  NONE(Log.ASSERT)
}
