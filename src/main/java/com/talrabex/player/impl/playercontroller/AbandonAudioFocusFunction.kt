/*
 * Wraps a composite player controller as a no-argument function that asks it to abandon audio
 * focus.
 */
package com.talrabex.player.impl.playercontroller

class AbandonAudioFocusFunction(
        private val playerController: CompositePlayerController
) : () -> Unit {
    override fun invoke() {
        playerController.abandonAudioFocus()
    }
}
