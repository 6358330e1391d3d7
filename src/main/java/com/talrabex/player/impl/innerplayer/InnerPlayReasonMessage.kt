/*
 * Lazy log message recording the reason passed to innerPlay.
 */
package com.talrabex.player.impl.innerplayer

import com.talrabex.player.api.model.PlayReason

private class InnerPlayReasonMessage(
    private val reason: PlayReason
) : () -> String {
    /**
     * The reason is formatted only on invoke.
     */
    override fun invoke(): String {
        return "innerPlay(), reason: $reason"
    }
}
