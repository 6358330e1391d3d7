/*
 * Tracking event for rebinding the player service, with the bind-permission value serialized as
 * has_bind_permission.
 */
package com.talrabex.player.impl.playerservice.event

import com.google.gson.annotations.SerializedName
import com.talrabex.player.impl.tea.BaseEvent

internal class RebindPlayerServiceEvent(
    @SerializedName("has_bind_permission") val hasBindPermission: Int
) : BaseEvent("rebind_player_service")
