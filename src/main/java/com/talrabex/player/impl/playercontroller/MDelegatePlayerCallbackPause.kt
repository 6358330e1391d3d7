/*
 * Formats the log line for a pause forwarded to the delegate player callback.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.playercontroller.PlayerType

class MDelegatePlayerCallbackPause(
        private val playerType: PlayerType,
        private val pauseReason: PauseReason,
        private val playerController: CompositePlayerController
) : () -> String {
    /**
     * mPlayingPlayerType is read when this runs, not when the object is built.
     */
    override fun invoke(): String = "mDelegatePlayerCallback-> pause, playerType: $playerType, pauseReason: $pauseReason, mPlayingPlayerType: ${playerController.mPlayingPlayerType}"
}
