package com.talrabex.music.common.arch.config.time

import com.talrabex.music.common.arch.config.base.IntConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

/**
 * Debug clock mode of this device, a [TimeMode.mode]; server time by default.
 */
object TimeModeConfig : IntConfig(
    key = "time_travel_mode",
    defaultValue = TimeMode.SERVER_TIME.mode,
    configManager = DeviceConfigManager
) {
    override fun candidates(): List<Option<Int>> = TimeMode.values().map { Option(it.name, it.mode) }
}
