package com.talrabex.music.common.arch.config.manager

import com.talrabex.music.common.arch.config.base.BaseHighPriorityConfigManager

/**
 * 设置相关的配置管理器，优先于 [SettingsConfigManager]
 *
 **/
object HighPrioritySettingConfigManager : BaseHighPriorityConfigManager(
    name = "HighPrioritySettingConfigManager",
    fallBackManager = SettingsConfigManager
)
