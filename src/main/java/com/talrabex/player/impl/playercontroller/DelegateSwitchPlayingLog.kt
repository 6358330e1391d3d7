/*
 * Builds on demand a log line naming the player type for a delegated full-screen play.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.playercontroller.PlayerType

internal class DelegateSwitchPlayingLog(private val playerType: PlayerType): () -> String {
    override fun invoke(): String = "mDelegatePlayerCallback-> playFullScreenPlayable, playerType: $playerType"
}
