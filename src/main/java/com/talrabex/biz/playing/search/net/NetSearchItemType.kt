/*
 * Maps integer item codes onto Video and Track. of() takes a nullable code and returns null for
 * null or any unlisted value.
 */
package com.talrabex.biz.playing.search.net

enum class NetSearchItemType(val value: Int) {
  Video(1), // 视频
  Track(2); // 音乐

  companion object {
    fun of(value: Int?): NetSearchItemType? {
      return values().firstOrNull { it.value == value }
    }
  }
}
