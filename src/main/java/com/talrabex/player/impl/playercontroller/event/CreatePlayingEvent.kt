package com.talrabex.player.impl.playercontroller.event

import com.talrabex.player.impl.tea.BaseEvent
import aa.c_2

/**
 * Logged as "create_playing", with name tagged c_2("name").
 */
class CreatePlayingEvent(@field:c_2("name") val name: String?) : BaseEvent("create_playing")
