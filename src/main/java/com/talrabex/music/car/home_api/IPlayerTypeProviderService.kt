/*
 * Declares an IService that reports which PlayerType callers should use.
 */
package com.talrabex.music.car.home_api

import com.talrabex.music.car.common.service.IService
import com.talrabex.player.api.playercontroller.PlayerType

interface IPlayerTypeProviderService : IService {
    fun getPlayerType(): PlayerType
}
