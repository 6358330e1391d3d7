/*
 * Tracking event sent when the player service is disconnected.
 */
package com.talrabex.player.impl.playerservice.event

import com.talrabex.player.impl.tea.BaseEvent

internal class PlayerServiceDisconnectEvent : BaseEvent("player_service_disconnect")
