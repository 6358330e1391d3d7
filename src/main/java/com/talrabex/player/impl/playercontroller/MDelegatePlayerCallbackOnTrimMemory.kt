/*
 * Formats, when invoked, the log line for an onTrimMemory call on the delegate player callback,
 * giving the player type and trim-memory result.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.trimmemory.TrimMemoryResult

class MDelegatePlayerCallbackOnTrimMemory(
        private val playerType: PlayerType,
        private val trimMemoryResult: TrimMemoryResult
) : () -> String {
    override fun invoke(): String = "mDelegatePlayerCallback-> onTrimMemory: playerType: $playerType, trimMemoryResult: $trimMemoryResult"
}
