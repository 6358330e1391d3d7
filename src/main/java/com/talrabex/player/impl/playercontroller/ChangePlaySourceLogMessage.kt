/*
 * Holds the arguments of a play-source change and formats them into a log line only when invoked.
 * The source, the play and changePlayable flags, and the caller context with its caller name are
 * all captured at construction and read as they are at call time.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.queue.souce.PlaySource

class ChangePlaySourceLogMessage(
        private val playSource: PlaySource,
        private val play: Boolean,
        private val changePlayable: Boolean,
        private val callerContext: ICallerContext
) : () -> String {
    override fun invoke(): String =
            "changePlaySource(), playerSource: $playSource, play: $play, changePlayable: $changePlayable, callerContext: $callerContext, callerContextName: $${callerContext.callerName}"
}
