/*
 * Holds a target time and, when run with a player controller, seeks the controller to that time,
 * passing null as the second argument.
 */
package com.talrabex.music.car.player.vm

import com.talrabex.player.api.playercontroller.IPlayerController

internal class PlayerCoreViewModelSeekTo(private val time: Long) : Function1<IPlayerController, Unit> {
    override fun invoke(controller: IPlayerController) {
        controller.seekToTime(time, null)
    }
}
