/*
 * Declares what the host app must supply to the music SDK: app, device and player details, applog
 * settings and an init listener. Common, drive-limit, network and APM configs have default
 * implementations that build each config from its Builder, so a host overrides them only to change
 * those values.
 */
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

    fun getAppInfo(): HostAppInfo

    fun getInitListener(): ILunaInitListener

    fun getDeviceInfo(): DeviceInfo

    fun getPlayerConfig(): PlayerConfig

    fun getApplogConfig(): LunaApplogConfig

    fun getCommonConfig(): LunaCommonConfig = LunaCommonConfig.Builder().build()

    fun getDriveLimitConfig(): LunaDriveLimitConfig = LunaDriveLimitConfig.Builder().build()

    fun getNetworkConfig(): LunaNetworkConfig = LunaNetworkConfig.Builder().build()

    /**
     * Unlike the other defaults, the APM default explicitly turns on both APM and logging to
     * logcat.
     */
    fun getLunaApmConfig(): LunaApmConfig = LunaApmConfig.Builder().enableApm(true).enableLogToLogcat(true).build()
}
