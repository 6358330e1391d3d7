/*
 * Builds a log line, only when invoked, that reports a pre-render failure caused by interception.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.prerender.PreRenderTrigger

internal class CanPreRenderInterceptedMessage(
    private val preRenderTrigger: PreRenderTrigger,
    private val interceptResult: InterceptResult
) : () -> String {
    override fun invoke(): String {
        // Only the intercept result's error code is written, not the whole result.
        return "preRenderFail reason=intercepted, trigger=$preRenderTrigger, errorCode=${interceptResult.errorCode}"
    }
}
