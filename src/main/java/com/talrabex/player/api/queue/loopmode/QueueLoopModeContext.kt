package com.talrabex.player.api.queue.loopmode

/**
 * 播放循环模式上下文
 * [loopMode] QueueLoopMode
 * [isSetByUser]  循环模式是否是用户重新设置的 true: 用户重新设置了播放模式 false: 用户还未重新设置播放模式 默认是列表循环模式
 */
data class QueueLoopModeContext(
  val loopMode: QueueLoopMode,
  val isSetByUser: Boolean
)
