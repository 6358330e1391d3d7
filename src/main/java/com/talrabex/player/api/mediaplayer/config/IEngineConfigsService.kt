/*
 * Config service that supplies engine options as a nullable list of EngineConfig entries.
 */
package com.talrabex.player.api.mediaplayer.config

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService
import com.talrabex.player.api.ttmediaplayer.EngineConfig

interface IEngineConfigsService : ISinglePlayerConfigService {
    fun getEngineOptions(): List<EngineConfig>?
}
