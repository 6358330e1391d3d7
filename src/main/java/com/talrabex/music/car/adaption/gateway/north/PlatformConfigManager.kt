/*
 * Exposes platform settings to consumers by forwarding every call unchanged to
 * AdaptionPlatformConfig, which supplies the value, or its own fallback when no platform config
 * service exists.
 */
package com.talrabex.music.car.adaption.gateway.north

import com.talrabex.music.car.adaption.gateway.south.AdaptionPlatformConfig

/**
 * 配置项使用方通过该单例进行获取
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object PlatformConfigManager {

    /**
     * CSD屏的displayId
     */
    @JvmStatic
    fun displayIdCsd(): Int {
        // Only this getter and enableGaussBlur are @JvmStatic, so Java callers reach the others
        // through INSTANCE.
        return AdaptionPlatformConfig.displayIdCsd()
    }

    /**
     * 是否开启高斯模糊增强
     */
    @JvmStatic
    fun enableGaussBlur(): Boolean {
        return AdaptionPlatformConfig.enableGaussBlur()
    }

    /**
     * 是否在用户同意免责文案之前禁止媒体播放
     */
    fun disableMediaPlayBeforeAgreed(): Boolean {
        return AdaptionPlatformConfig.disableMediaPlayBeforeAgreed()
    }

    /**
     * 进度条更新频率
     */
    fun seekbarUpdateRateMs(): Long {
        // Falls back to 250 ms when no platform config service exists.
        return AdaptionPlatformConfig.seekbarUpdateRateMs()
    }

    /**
     * 全局网络超时时间
     */
    fun getGlobalNetworkTimeout(): Int {
        // Falls back to 10 when no platform config service exists.
        return AdaptionPlatformConfig.getGlobalNetworkTimeout()
    }

    /**
     * rgb565优化开关，默认开启
     */
    fun enableRGB565Pref(): Boolean {
        return AdaptionPlatformConfig.enableRGB565Pref()
    }

    /**
     * 是否开启动画(默认开启）
     */
    fun enableAnimation(): Boolean {
        return AdaptionPlatformConfig.enableAnimation()
    }

    /**
     * 是否开启声纹
     */
    fun enableAudioBarFunction(): Boolean {
        return AdaptionPlatformConfig.enableAudioBarFunction()
    }
}
