/*
 * Event logged as "delete_playing" with the serialized name and reason fields.
 */
package com.talrabex.player.impl.playercontroller.event

import com.talrabex.player.impl.tea.BaseEvent
import com.google.gson.annotations.SerializedName

class DeletePlayingEvent(
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("reason") val reason: String?
) : BaseEvent("delete_playing")
