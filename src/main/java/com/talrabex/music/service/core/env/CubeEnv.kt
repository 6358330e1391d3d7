package com.talrabex.music.service.core.env

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.context.CubeHostInfoService

/**
 * 公共环境变量
 */
internal object CubeEnv {

    /**
     * Resolved on the first read, not at object load. A failed lookup throws to that caller and is
     * retried on the next read.
     */
    private val cubeHostInfoService: CubeHostInfoService by lazy {
        CubeServiceManager.getService(CubeHostInfoService::class.java)
    }

    // 所属宿主
    @JvmStatic
    fun getAppName(): String = cubeHostInfoService.hostAppName

    // 所属宿主的aid
    @JvmStatic
    fun getAppId(): Int = cubeHostInfoService.hostAid

    // 渠道名
    @JvmStatic
    fun getChannel(): String = cubeHostInfoService.hostChannel

    // 应用显示名
    @JvmStatic
    fun getDisplayName(): String = cubeHostInfoService.hostDisplayName

    // 宿主的versionName
    @JvmStatic
    fun getVersionName(): String = cubeHostInfoService.hostVersionName

    // 宿主的versionCode
    @JvmStatic
    fun getVersionCode(): Int = cubeHostInfoService.hostVersionCode

    // 宿主的发布时间
    @JvmStatic
    fun getReleaseTime(): String = cubeHostInfoService.hostReleaseTime

    // 设备名
    @JvmStatic
    fun getDeviceName(): String = cubeHostInfoService.hostDeviceName

    // 是否为debug
    @JvmStatic
    fun isDebug(): Boolean = cubeHostInfoService.hostIsDebug()

}
