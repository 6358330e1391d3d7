/*
 * Builds a log line, only when invoked, that reports a pre-render failure caused by a duplicate
 * playable, with the trigger and playable.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.queue.item.IPlayable

internal class CanPreRenderDuplicatePlayableMessage(
    private val preRenderTrigger: PreRenderTrigger,
    private val playable: IPlayable
) : () -> String {
    override fun invoke(): String {
        return "preRenderFail reason=duplicate_playable, trigger=$preRenderTrigger, playable=$playable"
    }
}
