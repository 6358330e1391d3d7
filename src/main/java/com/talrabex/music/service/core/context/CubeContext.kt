/*
 * Exposes the host application, channel and debug flag from a host-info service that is looked up
 * on first use.
 */
package com.talrabex.music.service.core.context

import android.app.Application
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.context.CubeHostInfoService

object CubeContext {

    private val cubeHostInfoService: CubeHostInfoService by lazy {
        CubeServiceManager.getService(CubeHostInfoService::class.java)
    }

    @JvmStatic
    @get:JvmName("application")
    val application: Application by lazy {
        // Cached after the first read, while channel and debug are queried on every call.
        cubeHostInfoService.hostApplication
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getChannel(): String = cubeHostInfoService.hostChannel

    @JvmStatic
    fun isDebug(): Boolean = cubeHostInfoService.hostIsDebug()

}
