/*
 * Builds a log line, only when invoked, that reports a pre-render failure caused by an invalid
 * playable.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable

/**
 * The constructor takes the playable before the trigger, the reverse of the duplicate-playable
 * message.
 */
internal class CanPreRenderInvalidPlayableMessage(
    private val playable: IPlayable,
    private val preRenderTrigger: PreRenderTrigger
) : () -> String {
    override fun invoke(): String {
        return "preRenderFail reason=invalid_playable playable=$playable, trigger=$preRenderTrigger"
    }
}
