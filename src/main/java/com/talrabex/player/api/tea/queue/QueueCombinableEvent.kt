/*
 * Pairs a play source with a queue context. Name and content are read from the context on every
 * access.
 */
package com.talrabex.player.api.tea.queue

import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.tea.IPlayerEvent
import org.json.JSONObject

class QueueCombinableEvent(
    val playSource: PlaySource,
    val context: IQueueEventContext
) : IPlayerEvent {
    override val eventName: String
        get() = context.eventName

    override val eventContent: JSONObject?
        get() = context.eventContent
}
