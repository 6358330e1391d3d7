/*
 * Base Application that wraps each lifecycle step in crash-service hooks, stores itself as the
 * global context, initializes storage, logs the version and calls Cube.init in onCreate, and
 * passes memory pressure on to Glide's caches.
 */
package com.talrabex.music.car.app.framework

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.bumptech.glide.Glide
import com.talrabex.music.car.common.utils.ContextUtil
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.apm.CubeApmCrashService
import com.talrabex.music.car.service.impls.keva.init.CubeStorageInitializer
import com.talrabex.music.service.core.log.CubeLogger

open class CubeBaseApplication : Application() {

    companion object {

        private const val TAG = "CubeBaseApplication"

        lateinit var application: Application
    }

    /**
     * Initialized before the init block below, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    private val apmService: CubeApmCrashService =
        CubeServiceManager.getService(CubeApmCrashService::class.java)

    init {
        apmService.exeInConstruction()
    }


    /**
     * Lazy because applicationInfo needs the base context, which is not yet attached while the
     * constructor runs.
     */
    private val isDebuggable by lazy {
        applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    private fun getAppVersion(): String = try {
        packageManager.getPackageInfo(packageName, 0).versionName ?: "unknown"
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        "unknown"
    }

    override fun attachBaseContext(base: Context) {
        // Both globals are set before any other step here, so the hooks and the storage init that
        // follow can already reach them.
        application = this
        ContextUtil.context = this
        apmService.exeInAttachBaseContext(true)
        super.attachBaseContext(base)
        apmService.exeInAttachBaseContext(false)
        CubeStorageInitializer.initDepSDK(application)
    }

    override fun onCreate() {
        apmService.exeOnCreate(true)
        super.onCreate()
        apmService.exeOnCreate(false)
        CubeLogger.i(
            TAG,
            "AppVersion: ${getAppVersion()}, isDebug: $isDebuggable"
        )

        Cube.init(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this@CubeBaseApplication).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The memory cache is cleared once the UI is hidden, and every level is also passed to
        // Glide's own trimMemory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this@CubeBaseApplication).clearMemory()
        }
        Glide.get(this@CubeBaseApplication).trimMemory(level)
    }
}
