package com.talrabex.player.api.queue.load

/**
 * 队列加载的上下文信息
 */
data class QueueLoadContext(
    var cursor: String? = null,
    var hasMore: Boolean = false,
)
