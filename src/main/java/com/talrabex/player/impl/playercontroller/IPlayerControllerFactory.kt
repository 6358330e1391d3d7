/*
 * Declares how a controller for a player type is fetched or built, with an init config that may be
 * null.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.PlayerType

internal interface IPlayerControllerFactory {
	fun getOrBuildPlayerController(
		playerType: PlayerType,
		playerInitConfig: PlayerInitConfig?
	): IPlayerController
}
