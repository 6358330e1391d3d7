package com.talrabex.music.common.arch.config.manager

import com.talrabex.music.common.arch.config.base.BaseConfigManager

/**
 * 设置项的配置管理器
 *
 **/
object SettingsConfigManager : BaseConfigManager(
    name = "SettingsConfigManager"
)
