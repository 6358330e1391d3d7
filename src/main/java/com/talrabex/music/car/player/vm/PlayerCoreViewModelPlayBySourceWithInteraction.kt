/*
 * Captures a play source and an interaction listener at construction time. When the object is
 * later run against a player controller, it asks that controller to play the captured source.
 */
package com.talrabex.music.car.player.vm

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.queue.souce.PlaySource

internal class PlayerCoreViewModelPlayBySourceWithInteraction(
    private val playSource: PlaySource,
    private val listener: IPlayBySourceWithInteractionListener
) : Function1<IPlayerController, Unit> {
    override fun invoke(controller: IPlayerController) {
        // The play type is always PLAY, and the stored listener is handed to the controller
        // unchanged.
        controller.playBySourceWithInteraction(playSource, PlayBySourceType.PLAY, listener)
    }
}
