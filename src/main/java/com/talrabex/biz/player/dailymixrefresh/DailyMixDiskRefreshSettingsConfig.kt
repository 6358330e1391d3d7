/*
 * Boolean settings switch that defaults to true, read through SettingsConfigManager and kept for
 * the session.
 */
package com.talrabex.biz.player.dailymixrefresh

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

val dailyMixDiskRefreshSettingsConfigDelegate: Boolean by ObjectConfigDelegate(
    name = "daily_mix_disk_refresh_settings_config",
    defaultValue = true,
    keepInSession = true,
    configManager = SettingsConfigManager,
)

/**
 * Read once when this file's top-level properties are initialized, so later changes behind the
 * delegate are not reflected here.
 */
val dailyMixDiskRefreshSettingsConfig: Boolean = dailyMixDiskRefreshSettingsConfigDelegate
