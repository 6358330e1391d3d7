/*
 * Pairs a prerendered playable with its performance context. Name and content are read from the
 * context on every access, so later changes to it show.
 */
package com.talrabex.player.api.tea.prerender

import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.tea.IPlayerEvent
import org.json.JSONObject

class PrerenderCombinableEvent(
    val prerenderPlayable: IPlayable,
    val context: IPrerenderPerformanceEventContext
) : IPlayerEvent {
    override val eventName: String
        get() = context.eventName

    override val eventContent: JSONObject?
        get() = context.eventContent
}
