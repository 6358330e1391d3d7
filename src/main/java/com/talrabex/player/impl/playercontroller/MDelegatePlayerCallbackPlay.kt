/*
 * Formats, when invoked, the log line for a play call on the delegate player callback, giving the
 * play reason and player type.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.PlayerType

class MDelegatePlayerCallbackPlay(
        private val playReason: PlayReason,
        private val playerType: PlayerType
) : () -> String {
    override fun invoke(): String =
            "mDelegatePlayerCallback-> player, playReason: $playReason, playerType: $playerType"
}
