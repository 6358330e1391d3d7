/*
 * Builds a log line, only when invoked, about an entitlement change and whether the pre-rendered
 * player is discarded.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.IMediaPlayer
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.queue.item.IPlayable

internal class EntitlementChangedMessage(
    private val entitlementMediaResChanged: Boolean,
    private val preRenderMediaPlayer: IMediaPlayer,
    private val playable: IPlayable
) : () -> String {
    override fun invoke(): String {
        // mediaResType is read from the MAIN sub-player's AV info when invoked, not at
        // construction, and prints null if getAVInfo returns null.
        return "onEntitlementChanged discardPreRender=$entitlementMediaResChanged," + " " +
            "mediaResType=${preRenderMediaPlayer.getAVInfo(PlayerSubType.MAIN)?.mediaResType}" + " " +
            "isCandidatePreview=${playable.isCandidatePreview} playable=$playable"
    }
}
