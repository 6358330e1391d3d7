/*
 * Maps integer empty-search codes onto constants, and of() returns null for any code not listed.
 */
package com.talrabex.biz.playing.search.net

enum class NetEmptySearchType(val type: Int) {
  Default(0),
  BlockedByShark(1),
  HitAntiDirt(2);

  companion object {
    fun of(type: Int): NetEmptySearchType? {
      return values().firstOrNull { it.type == type }
    }
  }
}
