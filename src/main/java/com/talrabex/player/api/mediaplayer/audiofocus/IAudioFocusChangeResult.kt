/*
 * Lets the result of a focus change report whether it was consumed.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

interface IAudioFocusChangeResult {
    fun hasConsumed(): Boolean
}
