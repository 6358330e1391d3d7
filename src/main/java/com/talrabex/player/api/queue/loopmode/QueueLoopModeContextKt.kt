/*
 * Wraps a non-null mode in a context, user-set by default; null stays null.
 */
@file:JvmName("QueueLoopModeContextKt")

package com.talrabex.player.api.queue.loopmode

fun QueueLoopMode?.toContext(isSetByUser: Boolean = true): QueueLoopModeContext? {
  return this?.let { QueueLoopModeContext(it, isSetByUser) }
}
