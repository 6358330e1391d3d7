/*
 * Entry point that hands controller creation to PlayerController.
 */
package com.talrabex.player.api

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.impl.playercontroller.PlayerController

object LunaPlayer {

    /**
     * isManagedByPlayer defaults to true and is passed through unchanged.
     */
    fun getOrBuildPlayerController(
        playerType: PlayerType,
        isManagedByPlayer: Boolean = true
    ): IPlayerController {
        return PlayerController.getOrBuildPlayerController(playerType, isManagedByPlayer)
    }

    /**
     * Returns the PlayerController object itself rather than a controller chosen by type.
     */
    fun getPlayingPlayer(): IPlayerController {
        return PlayerController
    }
}
