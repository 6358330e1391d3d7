/*
 * Formats, only when invoked, the log line for a change-play-source call forwarded to the delegate
 * player callback. It names the target player type along with the source, the play and
 * changePlayable flags, the caller context and its caller name.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.queue.souce.PlaySource

class MDelegatePlayerCallbackChangePlaySource(
        private val playerType: PlayerType,
        private val playSource: PlaySource,
        private val play: Boolean,
        private val changePlayable: Boolean,
        private val callerContext: ICallerContext
) : () -> String {
    override fun invoke(): String =
            "mDelegatePlayerCallback-> changePlaySource,playerType: $playerType, playSource: $playSource, play: $play, changePlayable: $changePlayable, callerContext: $callerContext, callerContextName: ${callerContext.callerName}"
}
