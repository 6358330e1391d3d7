package com.talrabex.music.common.idl.player.queueitem

import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.QueueItemRequestInfo

/**
 * 业务侧queueItem的自定义Context
 */
data class QueueItemContext(
    val requestInfo: QueueItemRequestInfo?,
    val eventContext: EventContext?,
    // 透传给queueItem的卡片信息
    val cardContext: Map<String, String>? = null
)
