/*
 * `of` lowercases input with the default locale before matching, so "VIDEO" finds VIDEO. Null
 * input matches nothing and returns null.
 */
package com.talrabex.player.api.model

import java.util.Locale

enum class PlayType(val value: String) {
  // 如果需要对 audio 又做细化，可以定义一个 extra 字段
  AUDIO("audio"),
  VIDEO("video"),
  LIVE_ROOM("live_room");

  companion object {
    fun of(value: String?): PlayType? {
      return values().find {
        it.value == value?.lowercase(Locale.getDefault())
      }
    }
  }
}
