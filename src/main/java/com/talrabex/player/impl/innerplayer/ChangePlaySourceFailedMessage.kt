/*
 * Lazy log message for a failed play source change.
 */
package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * As a () -> String, it builds the text only when invoked, so a logger that skips the message
 * never formats the source or result.
 */
private class ChangePlaySourceFailedMessage(
    private val playSource: PlaySource,
    private val result: Result
) : () -> String {

    override fun invoke(): String {
        return "changePlaySource failed, playSource: $playSource, result: $result"
    }
}
