/*
 * Central source of platform settings with hard-coded fallbacks. Two optional services are looked
 * up once, when the object initializes. Each getter checks whether the relevant service is
 * registered and, if so, reads the value from CubePlatformConfig; otherwise it returns a fixed
 * default. The fallbacks differ per setting, so a build without the services gets, for example,
 * Gauss blur on but multi-language support off.
 */
package com.talrabex.music.car.adaption.gateway.south

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.config.CubeHostBuildConfigService
import com.talrabex.music.car.service.api.config.CubePlatformConfigService
import com.talrabex.music.service.core.config.CubePlatformConfig

/**
 * 平台配置相关的统一入口
 */
object AdaptionPlatformConfig {

    /**
     * Resolved eagerly at object initialization; null when no CubeHostBuildConfigService is
     * registered.
     */
    private val hostBuildConfigService: CubeHostBuildConfigService? = CubeServiceManager.getServiceOrNull(CubeHostBuildConfigService::class.java)

    /**
     * 是否存在hostBuildConfig的实现
     */
    private val hostBuildConfigHasImpl: Boolean by lazy { hostBuildConfigService != null }

    private val platformConfigService: CubePlatformConfigService? = CubeServiceManager.getServiceOrNull(CubePlatformConfigService::class.java)

    /**
     * 是否存在CubePlatformConfigService的实现
     */
    private val platformConfigHasImpl: Boolean by lazy { platformConfigService != null }

    /**
     * CSD屏的displayId，未配置时为0
     */
    @JvmStatic
    fun displayIdCsd(): Int = if (platformConfigHasImpl) {
        CubePlatformConfig.displayIdCsd()
    } else {
        // 0 is the documented fallback when no platform config service is registered.
        0
    }

    /**
     * 是否支持白天模式
     */
    @JvmStatic
    fun enableDayMode(): Boolean = if (hostBuildConfigHasImpl) {
        // This getter and productTypeName are gated on the host build config service rather than
        // the platform config service, though both read CubePlatformConfig.
        CubePlatformConfig.enableDayMode()
    } else {
        false
    }

    /**
     * 是否开启高斯模糊增强
     */
    @JvmStatic
    fun enableGaussBlur(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableGaussBlur()
    } else {
        true
    }

    /**
     * 媒体按键时否需要音频焦点
     */
    @JvmStatic
    fun enableMediaKeyAudioFocus(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableMediaKeyAudioFocus()
    } else {
        true
    }

    @JvmStatic
    fun enableMediaSession(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableMediaSession()
    } else {
        true
    }

    @JvmStatic
    fun enableVoiceAudioFocus(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableVoiceAudioFocus()
    } else {
        true
    }

    @JvmStatic
    fun enableVoiceCallback(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableVoiceCallback()
    } else {
        // Defaults to true, so VoiceManager's notifyResult still forwards results when no platform
        // config service exists.
        true
    }

    @JvmStatic
    fun supportMultiLanguage(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.supportMultiLanguage()
    } else {
        false
    }

    fun disableMediaPlayBeforeAgreed(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.disableMediaPlayBeforeAgreed()
    } else {
        false
    }

    fun enableAnimation(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableAnimation()
    } else {
        true
    }

    fun enableAudioBarFunction(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableAudioBarFunction()
    } else {
        false
    }

    fun enableLongTextLimit(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableLongTextLimit()
    } else {
        false
    }

    fun enableQRCodeLimit(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableQRCodeLimit()
    } else {
        false
    }

    fun enableRGB565Pref(): Boolean = if (platformConfigHasImpl) {
        CubePlatformConfig.enableRGB565Pref()
    } else {
        true
    }

    fun getGlobalNetworkTimeout(): Int = if (platformConfigHasImpl) {
        CubePlatformConfig.getGlobalNetworkTimeout()
    } else {
        // Fallback of 10 when no platform config service is registered.
        10
    }

    /**
     * 车型名称
     */
    fun productTypeName(): String = if (hostBuildConfigHasImpl) {
        // Without a host build config service, the name is "lite".
        CubePlatformConfig.productTypeName()
    } else {
        "lite"
    }

    /**
     *  seekBar更新频率，单位毫秒
     */
    fun seekbarUpdateRateMs(): Long = if (platformConfigHasImpl) {
        CubePlatformConfig.seekbarUpdateRateMs()
    } else {
        // Default update interval of 250 ms, matching the millisecond unit in the name.
        250L
    }
}
