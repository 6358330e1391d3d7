/*
 * A boolean setting stored through DeviceConfigManager and off by default, which the sleep
 * controller reads and writes.
 */
package com.talrabex.biz.player.mediaplayer.sleeptime

import com.talrabex.music.common.arch.config.base.BooleanConfig
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

object EnableSleepAfterPlayEndConfig : BooleanConfig(
    "enable_sleep_after_play_end",
    defaultValue = false,
    configManager = DeviceConfigManager
)
