/*
 * Lazily builds the fixed log message for a failed play-time audio focus request.
 */
package com.talrabex.player.impl.playercontroller

internal object AudioFocusFailedLog: () -> String {
    override fun invoke(): String = "requestAudioFocusAndInterceptPlayIfFailed(), play request audioFocus failed"
}
