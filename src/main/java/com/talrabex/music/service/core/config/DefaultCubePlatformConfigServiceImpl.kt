/*
 * Default platform config that keeps the interface defaults except for logConfig, where whether
 * release logs also go to Logcat follows the watermarking flag.
 */
package com.talrabex.music.service.core.config

import com.talrabex.music.car.service.api.config.CubePlatformConfigService
import com.talrabex.music.car.service.api.config.log.DefaultLogConfig
import com.talrabex.music.car.service.api.config.log.ILogConfig

/**
 * 平台配置的默认实现
 */
open class DefaultCubePlatformConfigServiceImpl : CubePlatformConfigService {
    /**
     * Builds a new config object on each call, and its flag is read again each time it is asked.
     */
    override fun logConfig(): ILogConfig = object : DefaultLogConfig() {
        override fun releaseAlsoToLogcat() = CubePlatformConfig.enableWaterMarking()
    }
}
