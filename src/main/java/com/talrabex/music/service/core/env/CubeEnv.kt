package com.talrabex.music.service.core.env

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.context.CubeHostInfoService

/**
 * 公共环境变量
 */
internal object CubeEnv {

    /**
     * Resolved on the first property read, not at object load. A failed lookup throws to that
     * caller and is retried on the next read; each successful value is then cached for the process
     * lifetime.
     */
    private val cubeHostInfoService: CubeHostInfoService by lazy {
        CubeServiceManager.getService(CubeHostInfoService::class.java)
    }

    // 所属宿主
    @JvmStatic
    val appName: String by lazy {
        cubeHostInfoService.hostAppName
    }

    // 所属宿主的aid
    @JvmStatic
    val appId: Int by lazy {
        cubeHostInfoService.hostAid
    }

    // 渠道名
    @JvmStatic
    val channel: String by lazy {
        cubeHostInfoService.hostChannel
    }

    // 应用显示名
    @JvmStatic
    val displayName: String by lazy {
        cubeHostInfoService.hostDisplayName
    }

    // 宿主的versionName
    @JvmStatic
    val versionName: String by lazy {
        cubeHostInfoService.hostVersionName
    }

    // 宿主的versionCode
    @JvmStatic
    val versionCode: Int by lazy {
        cubeHostInfoService.hostVersionCode
    }

    // 宿主的发布时间
    @JvmStatic
    val releaseTime: String by lazy {
        cubeHostInfoService.hostReleaseTime
    }

    // 设备名
    @JvmStatic
    val deviceName: String by lazy {
        cubeHostInfoService.hostDeviceName
    }

    // 是否为debug
    @JvmStatic
    val isDebug: Boolean by lazy {
        cubeHostInfoService.hostIsDebug()
    }

}
