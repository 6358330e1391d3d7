package com.talrabex.player.api.queue.change

/**
 * 仅描述 PlayQueue 的最终(由一系列操作合成)的发生了变化的信息
 */
class PlayQueueFinalChangeContext(
    val reason: QueueChangeReason
)
