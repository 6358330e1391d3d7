/*
 * Single config read under key quality_config_v2 through SettingsConfigManager, defaulting to
 * QualityConfigData() and set with keepInSession true.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

object QualityConfig : ObjectConfig<QualityConfigData>(
    "quality_config_v2",
    defaultValue = QualityConfigData(),
    keepInSession = true,
    configManager = SettingsConfigManager
)
