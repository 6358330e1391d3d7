/*
 * Wraps an event name and a ready-made JSON payload as an IPlayerEvent, handing both back
 * unchanged as its name and content.
 */
package com.talrabex.player.api.tea.complete

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.tea.IPlayerEvent
import org.json.JSONObject

class CompleteEvent(
        @SerializedName("name") val name: String,
        @SerializedName("content") val content: JSONObject
) : IPlayerEvent {
    override val eventContent: JSONObject
        get() = content

    override val eventName: String
        get() = name
}
