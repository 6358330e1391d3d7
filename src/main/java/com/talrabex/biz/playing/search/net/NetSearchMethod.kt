/*
 * Maps how a search was started onto the wire strings input, sug, history and voice. of() returns
 * null for unknown or null strings.
 */
package com.talrabex.biz.playing.search.net

enum class NetSearchMethod(val value: String) {
  INPUT("input"), // 手动输入
  SUG("sug"),
  HISTORY("history"), // 历史搜索记录
  VOICE("voice"); // 语音搜索

  companion object {
    fun of(value: String?): NetSearchMethod? {
      return values().firstOrNull { it.value == value }
    }
  }
}
