package com.talrabex.music.open.sdk.api.main

import com.talrabex.music.open.sdk.api.config.DeviceInfo
import com.talrabex.music.open.sdk.api.config.HostAppInfo
import com.talrabex.music.open.sdk.api.config.LunaApmConfig
import com.talrabex.music.open.sdk.api.config.LunaApplogConfig
import com.talrabex.music.open.sdk.api.config.LunaCommonConfig
import com.talrabex.music.open.sdk.api.config.LunaDriveLimitConfig
import com.talrabex.music.open.sdk.api.config.LunaNetworkConfig
import com.talrabex.music.open.sdk.api.config.PlayerConfig

/**
 * 音乐SDK依赖接口
 **/
interface ILunaDepend {

    /**
     * These abstract members have no default and must be supplied by the host.
     */
    val appInfo: HostAppInfo

    val initListener: ILunaInitListener

    val deviceInfo: DeviceInfo

    val playerConfig: PlayerConfig

    val applogConfig: LunaApplogConfig

    /**
     * Optional configs default to an empty builder and are rebuilt on every read, so overrides
     * should return a stable value.
     */
    val commonConfig: LunaCommonConfig
        get() = LunaCommonConfig.Builder().build()

    val driveLimitConfig: LunaDriveLimitConfig
        get() = LunaDriveLimitConfig.Builder().build()

    val networkConfig: LunaNetworkConfig
        get() = LunaNetworkConfig.Builder().build()

    /**
     * The default APM config turns on both APM and logging to logcat.
     */
    val lunaApmConfig: LunaApmConfig
        get() = LunaApmConfig.Builder().enableApm(true).enableLogToLogcat(true).build()
}
