/*
 * Serves the player's engine options by converting the current dynamicEngineConfig on every call,
 * so only its "player" entries reach the list.
 */
package com.talrabex.biz.player.engineconfigs

import com.talrabex.player.api.mediaplayer.config.IEngineConfigsService
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService
import com.talrabex.player.api.ttmediaplayer.EngineConfig

internal class EngineConfigsService : BaseSinglePlayerConfigService(),
    IEngineConfigsService {
    override fun getEngineOptions(): List<EngineConfig> =
        dynamicEngineConfig.toEngineConfigs().engineOptions
}
