/*
 * Builds a log line, only when invoked, that reports a pre-render failure because pre-render is
 * not supported for the trigger.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.prerender.PreRenderTrigger

internal class CanPreRenderNotSupportedMessage(
    private val preRenderTrigger: PreRenderTrigger
) : () -> String {
    override fun invoke(): String {
        return "preRenderFail reason=notSupportPreRender, trigger=$preRenderTrigger"
    }
}
