package com.talrabex.music.car.service.api.context

import android.app.Application

import service.IService

/**
 * All ten members are abstract, so a host must supply each one. Version code and aid are Int,
 * while the other identifiers are String, and getHostApplication must return a non-null
 * Application.
 */
interface CubeHostInfoService : IService {
    /**
     * host app name
     */
    fun getHostAppName(): String

    /**
     * host app version name
     */
    fun getHostVersionName(): String

    /**
     * host app version code
     */
    fun getHostVersionCode(): Int

    /**
     * host app channel
     */
    fun getHostChannel(): String

    /**
     * host app release time
     */
    fun getHostReleaseTime(): String

    /**
     * get host aid
     */
    fun getHostAid(): Int

    /**
     * host app is debug?
     */
    fun hostIsDebug(): Boolean

    /**
     * Host display name
     */
    fun getHostDisplayName(): String

    /**
     * 宿主的 [Application]
     */
    fun getHostApplication(): Application

    /**
     * Host 的设备型号
     */
    fun getHostDeviceName(): String

}
