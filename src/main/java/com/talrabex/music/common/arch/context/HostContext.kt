package com.talrabex.music.common.arch.context

import com.talrabex.music.open.sdk.api.config.DeviceInfo
import com.talrabex.music.open.sdk.api.config.HostAppInfo
import com.talrabex.music.open.sdk.api.config.LunaApmConfig
import com.talrabex.music.open.sdk.api.config.LunaApplogConfig
import com.talrabex.music.open.sdk.api.config.LunaCommonConfig
import com.talrabex.music.open.sdk.api.config.LunaDriveLimitConfig
import com.talrabex.music.open.sdk.api.config.LunaNetworkConfig
import com.talrabex.music.open.sdk.api.config.PlayerConfig
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import com.talrabex.music.open.sdk.api.main.ILunaInitListener

/**
 * The host's dependencies as given to ILunaClient.init; every read goes to the current config.
 */
object HostContext : ILunaDepend {

    private val depend: ILunaDepend
        get() = ILunaClient.inst().config.hostDepend

    override fun getAppInfo(): HostAppInfo = depend.getAppInfo()
    override fun getInitListener(): ILunaInitListener = depend.getInitListener()
    override fun getDeviceInfo(): DeviceInfo = depend.getDeviceInfo()
    override fun getPlayerConfig(): PlayerConfig = depend.getPlayerConfig()
    override fun getApplogConfig(): LunaApplogConfig = depend.getApplogConfig()
    override fun getCommonConfig(): LunaCommonConfig = depend.getCommonConfig()
    override fun getDriveLimitConfig(): LunaDriveLimitConfig = depend.getDriveLimitConfig()
    override fun getNetworkConfig(): LunaNetworkConfig = depend.getNetworkConfig()
    override fun getLunaApmConfig(): LunaApmConfig = depend.getLunaApmConfig()

    @get:JvmName("appInfo")
    val appInfo: HostAppInfo get() = getAppInfo()

    @get:JvmName("deviceInfo")
    val deviceInfo: DeviceInfo get() = getDeviceInfo()

    @get:JvmName("applogConfig")
    val applogConfig: LunaApplogConfig get() = getApplogConfig()

    @get:JvmName("commonConfig")
    val commonConfig: LunaCommonConfig get() = getCommonConfig()

    @get:JvmName("driveLimitConfig")
    val driveLimitConfig: LunaDriveLimitConfig get() = getDriveLimitConfig()

    @get:JvmName("lunaApmConfig")
    val lunaApmConfig: LunaApmConfig get() = getLunaApmConfig()

    @get:JvmName("playerConfig")
    val playerConfig: PlayerConfig get() = getPlayerConfig()

    @get:JvmName("networkConfig")
    val networkConfig: LunaNetworkConfig get() = getNetworkConfig()
}
