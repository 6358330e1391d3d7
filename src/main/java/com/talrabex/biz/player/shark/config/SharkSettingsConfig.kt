/*
 * Exposes the shark preload config as a property delegated to an ObjectConfigDelegate. The
 * delegate reads the "shark_config" key through SettingsConfigManager, with a default
 * SharkConfigData() whose counts are 1 and 3.
 */
package com.talrabex.biz.player.shark.config

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

private const val DEFAULT_LOAD_PREV_COUNT = 1
private const val DEFAULT_LOAD_NEXT_COUNT = 3

/**
 * Settings-backed delegate for the "shark_config" key.
 */
val sharkSettingsConfigDelegate = ObjectConfigDelegate<SharkConfigData>(
        "shark_config",
        SharkConfigData(),
        true,
        SettingsConfigManager,
)

/**
 * Shark config, see [SharkConfigData]
 */
val sharkSettingsConfig by sharkSettingsConfigDelegate
