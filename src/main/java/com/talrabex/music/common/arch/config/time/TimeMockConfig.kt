package com.talrabex.music.common.arch.config.time

import com.talrabex.music.common.arch.config.base.LongConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

/**
 * The debug time set on this device (targetTime) and the local time when it was set (setTime).
 */
object TimeMockConfig {

    private object TargetTimeConfig : LongConfig("time_mock_target_time", 0L, configManager = DeviceConfigManager) {
        override fun candidates(): List<Option<Long>> = emptyList()
    }

    private object SetTimeConfig : LongConfig("time_mock_set_time", 0L, configManager = DeviceConfigManager) {
        override fun candidates(): List<Option<Long>> = emptyList()
    }

    val targetTime: Long
        get() = TargetTimeConfig.value()

    val setTime: Long
        get() = SetTimeConfig.value()

    fun setMockTime(millis: Long) {
        SetTimeConfig.setValue(System.currentTimeMillis())
        TargetTimeConfig.setValue(millis)
    }
}
