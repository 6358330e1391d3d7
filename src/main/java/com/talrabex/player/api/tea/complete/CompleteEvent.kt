package com.talrabex.player.api.tea.complete

import json.JsonName
import com.talrabex.player.api.tea.IPlayerEvent
import org.json.JSONObject

/**
 * Returns the given name and the same JSONObject instance, not a copy.
 */
class CompleteEvent(
        @JsonName("name") val name: String,
        @JsonName("content") val content: JSONObject
) : IPlayerEvent {
    override val eventContent: JSONObject
        get() = content

    override val eventName: String
        get() = name
}
