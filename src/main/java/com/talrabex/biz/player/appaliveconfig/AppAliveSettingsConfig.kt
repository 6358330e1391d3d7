package com.talrabex.biz.player.appaliveconfig

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

/**
 * Until settings supply values, appAliveConfig yields initValue, the all-default
 * AppAliveConfigData.
 */
val appAliveConfigDelegate = ObjectConfigDelegate(
    namespace = "app_alive_config",
    initValue = AppAliveConfigData(),
    fromSetting = true,
    manager = SettingsConfigManager
)

val appAliveConfig: AppAliveConfigData by appAliveConfigDelegate
