/*
 * Builds a log line, only when invoked, that reports a pre-render failure because no media player
 * was available.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.prerender.PreRenderTrigger

internal class PreRenderNullPlayerMessage(
    private val preRenderTrigger: PreRenderTrigger
) : () -> String {
    override fun invoke(): String {
        return "preRenderFail reason=null_media_player, trigger=$preRenderTrigger"
    }
}
