/*
 * Names the list loop modes stored as strings and maps each to a QueueLoopMode, with the
 * single-loop flag taking priority.
 */
package com.talrabex.player.api.queue.loopmode

/**
 * 播放队列循环模式
 *
 */
enum class PlayableListLoopMode(val value: String) {
  LIST_LOOP("loop"),
  SHUFFLE_LOOP("shuffle"),
  LINEAR("linear");

  fun toQueueLoopMode(isSingleLoop: Boolean): QueueLoopMode {
    if (isSingleLoop) {
      return QueueLoopMode.SINGLE
    }
    return when (this) {
      LIST_LOOP, LINEAR -> QueueLoopMode.LIST
      SHUFFLE_LOOP -> QueueLoopMode.SHUFFLE
    }
  }

  companion object {
    val DEFAULT: PlayableListLoopMode = LIST_LOOP

    /**
     * Exact match on value; unknown strings yield null.
     */
    fun of(value: String): PlayableListLoopMode? =
      values().firstOrNull { it.value == value }
  }
}
