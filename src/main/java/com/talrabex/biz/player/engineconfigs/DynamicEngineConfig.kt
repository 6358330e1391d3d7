/*
 * Defines the player options config, read through SettingsConfigManager under
 * "player_options_config", with an empty NetEngineConfigs as the default.
 */
package com.talrabex.biz.player.engineconfigs

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

val dynamicEngineConfigDelegate = ObjectConfigDelegate(
    "player_options_config",
    NetEngineConfigs(),
    true,
    SettingsConfigManager
)

/**
 * Reads of dynamicEngineConfig go through the delegate above.
 */
val dynamicEngineConfig by dynamicEngineConfigDelegate
