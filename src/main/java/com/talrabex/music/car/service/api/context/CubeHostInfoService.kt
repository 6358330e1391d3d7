package com.talrabex.music.car.service.api.context

import android.app.Application

import bdpservice.BdpService

/**
 * All ten members are abstract, so a host must supply each one. Version code and aid are Int,
 * while the other identifiers are String, and getHostApplication must return a non-null
 * Application.
 */
interface CubeHostInfoService : BdpService {
    /**
     * host app name
     */
    val hostAppName: String

    /**
     * host app version name
     */
    val hostVersionName: String

    /**
     * host app version code
     */
    val hostVersionCode: Int

    /**
     * host app channel
     */
    val hostChannel: String

    /**
     * host app release time
     */
    val hostReleaseTime: String

    /**
     * get host aid
     */
    val hostAid: Int

    /**
     * host app is debug?
     */
    fun hostIsDebug(): Boolean

    /**
     * Host display name
     */
    val hostDisplayName: String

    /**
     * 宿主的 [Application]
     */
    val hostApplication: Application

    /**
     * Host 的设备型号
     */
    val hostDeviceName: String

}
