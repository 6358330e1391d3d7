/*
 * Adapts the composite controller's audio-focus request into a two-argument function of inner
 * player and play reason. It passes both arguments unchanged to
 * requestAudioFocusAndInterceptPlayIfFailed.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.impl.innerplayer.IInnerPlayerController

class RequestAudioFocusFunction(
        private val playerController: CompositePlayerController
) : (IInnerPlayerController, PlayReason) -> Unit {
    override fun invoke(player: IInnerPlayerController, reason: PlayReason) {
        playerController.requestAudioFocusAndInterceptPlayIfFailed(player, reason)
    }
}
