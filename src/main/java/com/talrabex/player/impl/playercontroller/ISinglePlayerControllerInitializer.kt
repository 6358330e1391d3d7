/*
 * Declares two setup steps over controllers keyed by player type: initPlayers also takes one type,
 * initPendingSinglePlayers does not, and both take an optional config.
 */
package com.talrabex.player.impl.playercontroller

import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.playercontroller.PlayerType

interface ISinglePlayerControllerInitializer {

	fun initPlayers(
		playerControllers: Map<PlayerType, DelegateSinglePlayerController>,
		type: PlayerType,
		config: PlayerInitConfig?
	)

	fun initPendingSinglePlayers(
		playerControllers: Map<PlayerType, DelegateSinglePlayerController>,
		config: PlayerInitConfig?
	)
}
