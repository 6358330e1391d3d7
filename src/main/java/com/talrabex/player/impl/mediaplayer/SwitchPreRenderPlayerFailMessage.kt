/*
 * Builds a log line, only when invoked, that reports a failed switch to the pre-rendered player
 * and its discard reason.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.prerender.PreRenderDiscardReason

internal class SwitchPreRenderPlayerFailMessage(
    private val discardReason: PreRenderDiscardReason
) : () -> String {
    override fun invoke(): String {
        return "switchPreRenderPlayerFail reason=$discardReason"
    }
}
