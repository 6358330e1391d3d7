/*
 * Builds, only when invoked, a log line naming the player type and stop reason of a delegated
 * stop.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.PlayerType

internal class DelegateStopLog(private val playerType: PlayerType, private val stopReason: StopReason) :
    () -> String {
    override fun invoke(): String = "mDelegatePlayerCallback-> stop, playerType: $playerType, stopReason: $stopReason"
}
