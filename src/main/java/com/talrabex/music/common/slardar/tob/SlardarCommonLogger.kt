/*
 * Builds JSON payloads, marks each with a foreground or background flag, and sends them as text
 * through the registered ICommonLoggerClient at info level, using the log type as tag.
 * monitorCommonLog adds an event name and sends under the fixed common type through
 * monitorCustomLog.
 */
package com.talrabex.music.common.slardar.tob

import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.logger.ICommonLoggerClient
import org.json.JSONObject

object SlardarCommonLogger {
  private const val COMMON_LOG_TYPE_NAME = "luna_common_log"

  private const val BACKGROUND_KEY = "is_background"
  private const val EVENT_KEY = "event"

  private const val FLAG_IS_FOREGROUND = "0"
  private const val FLAG_IS_BACKGROUND = "1"

  /**
   * Read on every send: true writes "1" under is_background, false writes "0".
   */
  var isBackground = false

  /**
   * Copies each top-level key; a key already in target is overwritten.
   */
  private fun putAll(target: JSONObject, source: JSONObject?) {
    if (source == null) return
    val keys = source.keys()
    while (keys.hasNext()) {
      val key = keys.next()
      target.put(key, source.opt(key))
    }
  }

  private fun putGeneralInfo(target: JSONObject) {
    target.put(BACKGROUND_KEY, if (isBackground) FLAG_IS_BACKGROUND else FLAG_IS_FOREGROUND)
  }

  fun monitorCommonLog(eventName: String, obj: JSONObject? = null) {
    val jsonObj = JSONObject()
    if (obj != null) {
      putAll(jsonObj, obj)
    }
    // Put after the copy, so it replaces any "event" field in obj; for example
    // monitorCommonLog("play", {"id":1}) while in the foreground sends
    // {"id":1,"event":"play","is_background":"0"}.
    jsonObj.put(EVENT_KEY, eventName)
    monitorCustomLog(COMMON_LOG_TYPE_NAME, jsonObj)
  }

  fun monitorCustomLog(logType: String, obj: JSONObject? = null) {
    val jsonObj = JSONObject()
    if (obj != null) {
      putAll(jsonObj, obj)
    }
    // Added last, so it replaces any is_background field the caller passed.
    putGeneralInfo(jsonObj)
    (getAllSingleton().get(ICommonLoggerClient::class.java) as ICommonLoggerClient).i(logType) {
      jsonObj.toString()
    }
  }
}
