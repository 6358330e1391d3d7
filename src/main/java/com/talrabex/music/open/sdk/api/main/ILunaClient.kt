/*
 * Public entry point of the SDK: a single client reached through inst(), which exposes the config
 * and init state, accepts init listeners, runs init with a host config and returns services by
 * class.
 */
package com.talrabex.music.open.sdk.api.main

import android.content.pm.PackageManager
import com.talrabex.music.common.idl.ILunaKeep
import com.talrabex.music.open.sdk.LunaClientImpl
import com.talrabex.music.open.sdk.api.config.LunaClientConfig

interface ILunaClient : ILunaKeep {

    val isInitialized: Boolean

    val config: LunaClientConfig

    fun registerInitListener(listener: ILunaInitListener)

    fun unregisterInitListener(listener: ILunaInitListener)

    @Throws(PackageManager.NameNotFoundException::class)
    fun init(clientConfig: LunaClientConfig)

    fun <T : ILunaService> get(clazz: Class<T>): T

    fun clearCache()

    companion object {
        private lateinit var instance: ILunaClient

        // On the first call this creates the instance by reflectively invoking LunaClientImpl's
        // no-argument constructor, and later calls reuse it.
        fun inst(): ILunaClient {
            if (!::instance.isInitialized) {
                instance = LunaClientImpl::class.java.newInstance()
            }
            return instance
        }
    }
}
