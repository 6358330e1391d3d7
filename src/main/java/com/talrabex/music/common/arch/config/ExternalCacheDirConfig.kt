/*
 * Boolean device setting, off by default; with keepInSession, values copied in later go to storage
 * without clearing a value already cached this session.
 */
package com.talrabex.music.common.arch.config

import com.talrabex.music.common.arch.config.base.BooleanConfig
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

object ExternalCacheDirConfig : BooleanConfig(
    key = "enable_external_cache_dir",
    defaultValue = false,
    keepInSession = true,
    configManager = DeviceConfigManager
) {
    override fun description(): String {
        return "是否启用外部缓存路径"
    }
}
