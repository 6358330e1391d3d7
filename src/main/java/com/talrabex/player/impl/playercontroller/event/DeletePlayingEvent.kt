package com.talrabex.player.impl.playercontroller.event

import com.talrabex.player.impl.tea.BaseEvent
import aa.c_2

/**
 * Logged as "delete_playing", carrying the player name and the removal reason.
 */
class DeletePlayingEvent(
    @field:c_2("name") val name: String?,
    @field:c_2("reason") val reason: String?
) : BaseEvent("delete_playing")
