/*
 * Names the queue loop modes by string, each with a separate teaValue, and maps back to
 * PlayableListLoopMode.
 */
package com.talrabex.player.api.queue.loopmode

/**
 * 播放循环模式
 *
 */
enum class QueueLoopMode(val value: String, val teaValue: String) {
  SINGLE("single", teaValue = "single"),
  LIST("list", teaValue = "loop"),
  SHUFFLE("shuffle", teaValue = "shuffle");

  fun toPlayableListLoopMode(isLinearLoop: Boolean): PlayableListLoopMode {
    if (isLinearLoop) {
      return PlayableListLoopMode.LINEAR
    }
    return when (this) {
      // SINGLE becomes LIST_LOOP, so single looping survives a round trip only through the
      // isSingleLoop flag.
      SINGLE, LIST -> PlayableListLoopMode.LIST_LOOP
      SHUFFLE -> PlayableListLoopMode.SHUFFLE_LOOP
    }
  }

  companion object {
    val DEFAULT: QueueLoopMode = LIST

    fun of(loopModeValue: String?): QueueLoopMode? =
      values().firstOrNull { it.value == loopModeValue }
  }
}
