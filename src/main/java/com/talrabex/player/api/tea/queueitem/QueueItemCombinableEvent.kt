/*
 * Pairs a queue item with an event context and passes the name and content through to that context
 * on every read, so changes to a mutable context show up.
 */
package com.talrabex.player.api.tea.queueitem

import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.tea.IPlayerEvent
import com.talrabex.player.api.tea.IPlayerEventContext

import org.json.JSONObject

class QueueItemCombinableEvent(
        val queueItem: IQueueItem,
        val context: IPlayerEventContext
) : IPlayerEvent {
    override val eventContent: JSONObject? get() {
        return context.eventContent
    }

    override val eventName: String get() {
        return context.eventName
    }

}
