/*
 * Registers the app-alive settings under app_alive_config with SettingsConfigManager, falls back
 * to a default AppAliveConfigData, and exposes the value as a delegated top-level property.
 */
package com.talrabex.biz.player.appaliveconfig

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

val appAliveConfigDelegate = ObjectConfigDelegate(
    name = "app_alive_config",
    defaultValue = AppAliveConfigData(),
    keepInSession = true,
    configManager = SettingsConfigManager
)

val appAliveConfig: AppAliveConfigData by appAliveConfigDelegate
