/*
 * Formats, when invoked, the log line for a destroy call forwarded to the delegate player
 * callback, giving the player type and destroy reason.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.playercontroller.PlayerType

class MDelegatePlayerCallbackDestroy(
        private val playerType: PlayerType,
        private val reason: DestroyReason
) : () -> String {
    override fun invoke(): String =
            "mDelegatePlayerCallback -> destroy, playerType: $playerType, reason: $reason"
}
