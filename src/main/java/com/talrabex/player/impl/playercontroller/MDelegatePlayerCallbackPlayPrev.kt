/*
 * Formats, when invoked, the log line for a playPrev call on the delegate player callback, giving
 * the play reason and player type.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.PlayerType

class MDelegatePlayerCallbackPlayPrev(
        private val playReason: PlayReason,
        private val playerType: PlayerType
) : () -> String {
    override fun invoke(): String =
            "mDelegatePlayerCallback-> playPrev, playReason: $playReason, playerType: $playerType"
}
