/*
 * Logs dislike events through a logger chosen from the queue item's event contexts.
 * logGroupDislikeEvent picks the context with getLogger. It then records the status, the error
 * code and the collected state as a GroupDislikeEvent.
 */
package com.talrabex.biz.dislike.repo

import com.talrabex.biz.dislike.tea.GroupDislikeEvent
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.tea.getEventContextWithHost
import com.talrabex.music.common.arch.tea.logger.ITeaLogger
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.player.queueitem.asBaseQueueItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IQueueItem

// Prefers the AV event context joined with the page context; otherwise falls back to the page context or a fresh one
private fun IQueueItem.getLogger(pageEventContext: EventContext?): ITeaLogger {
    val avEventContext = getAVEventContext()
    val eventContextWithHost = avEventContext?.getEventContextWithHost(pageEventContext)
    // If getEventContextWithHost returns null, the page context is used even when an AV context
    // exists.
    val eventContext = if (avEventContext != null && eventContextWithHost != null) {
        eventContextWithHost
    } else {
        // When there is no page context either, a new context identifies the item by queueItemId
        // and groupType; groupType stays null when asBaseQueueItem returns null.
        pageEventContext ?: EventContext.CREATOR.create().apply {
            groupId = queueItemId
            groupType = asBaseQueueItem()?.groupType
        }
    }
    return eventContext.getLogger()
}

fun logGroupDislikeEvent(
        queueItem: IQueueItem,
        context: EventContext?,
        status: String,
    errorCode: Int
) {
    queueItem.getLogger(context)
            .logEvent(GroupDislikeEvent(status, errorCode, queueItem.isCollected().toInt()))
}
