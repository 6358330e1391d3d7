package com.talrabex.music.car.service.impls.apm

import android.util.Log
import com.talrabex.music.car.service.api.apm.CubeApmCrashService
import com.talrabex.music.car.service.api.apm.CubeCrashConfig
import com.talrabex.music.car.service.api.apm.ExceptionPriority
import com.talrabex.music.car.service.api.apm.ICubeCrashClient
import com.talrabex.music.car.service.impls.apm.constant.CubeApmCrashConstants

/**
 * Crash reporting of the host: catches uncaught exceptions once onCreate has run and writes them,
 * with the client's config, to the log before the previous handler runs.
 */
class CubeApmCrashTobServiceImpl : CubeApmCrashService {

    @Volatile
    private var client: ICubeCrashClient? = null

    override fun exeInConstruction() {
        Log.d(CubeApmCrashConstants.TAG, "exeInConstruction")
    }

    override fun exeInAttachBaseContext(isMainProcess: Boolean) {
        Log.d(CubeApmCrashConstants.TAG, "exeInAttachBaseContext $isMainProcess")
    }

    override fun exeOnCreate(isMainProcess: Boolean) {
        // Called with true before super.onCreate and false after it: the handler goes in after.
        if (isMainProcess) return
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e(CubeApmCrashConstants.TAG, "crash on ${thread.name}, ${describe(client?.config())}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }

    override fun createCrashClient(config: CubeCrashConfig): ICubeCrashClient {
        return object : ICubeCrashClient {
            override fun config(): CubeCrashConfig = config

            override fun reportCustomException(
                priority: ExceptionPriority,
                message: String,
                throwable: Throwable
            ) {
                Log.w(CubeApmCrashConstants.TAG, "[${priority.name}] $message, ${describe(config)}", throwable)
            }
        }.also { client = it }
    }

    private fun describe(config: CubeCrashConfig?): String = if (config == null) "no config" else
        "aid=${config.sdkAppId} version=${config.sdkVersionName}(${config.sdkVersionCode}) " +
            "did=${config.toBDeviceId?.invoke()} uid=${config.userId?.invoke()} ${config.customData}"
}
