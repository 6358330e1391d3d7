/*
 * Builds on demand a log line saying the player was null when switching to the given type.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.playercontroller.PlayerType

internal class MaybeChangePlayingPlayerLog(private val playerType: PlayerType): () -> String {
    override fun invoke(): String = "maybeChangePlayingPlayerTo, playerType: $playerType, player == null"
}
