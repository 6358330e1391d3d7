package com.talrabex.player.impl.playercontroller.event

import com.talrabex.player.impl.tea.BaseEvent
import com.google.gson.annotations.SerializedName

/**
 * Logged as "create_playing", with name tagged SerializedName("name").
 */
class CreatePlayingEvent(@field:SerializedName("name") val name: String?) : BaseEvent("create_playing")
