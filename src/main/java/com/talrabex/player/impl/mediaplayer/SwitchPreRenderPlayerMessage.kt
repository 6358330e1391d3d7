/*
 * Builds a log line, only when invoked, that records a pre-render player switch with the old and
 * new player ids.
 */
package com.talrabex.player.impl.mediaplayer

internal class SwitchPreRenderPlayerMessage(
    private val deprecatedPlayerId: Int?,
    private val newPlayerId: Int?
) : () -> String {
    override fun invoke(): String {
        // Either id may be null, and a null id prints as null.
        return "switchPreRenderPlayer deprecated_media_player=$deprecatedPlayerId, new_media_player=$newPlayerId"
    }
}
