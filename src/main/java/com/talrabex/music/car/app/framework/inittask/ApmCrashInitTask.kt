/*
 * Startup task that configures crash reporting once the analytics logger has initialised. `run`
 * only registers a success callback with `CubeAppLogger`, so crash reporting is not active when
 * the task returns. In the callback, a `CubeCrashConfig` is built from SDK credentials, channel,
 * version, device and user id suppliers, and a list of package-name keywords. A map of app
 * metadata is added as custom data before `CubeApmCrash.init` is called.
 */
package com.talrabex.music.car.app.framework.inittask

import android.app.Application
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.service.api.apm.CubeCrashConfig
import com.talrabex.music.car.service.api.applog.AppLogInitSuccessCallback
import com.talrabex.music.service.core.apmcrash.CubeApmCrash
import com.talrabex.music.service.core.applog.CubeAppLogger
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.env.CubeEnv
import com.talrabex.music.service.core.log.CubeLogger
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

class ApmCrashInitTask(application: Application, coroutineContext: CoroutineContext)  : InitTask(application, coroutineContext) {
    companion object {

        const val TASK_NAME = "ApmCrashInitTask"
    }


    override fun uniqueName(): String {
        return TASK_NAME
    }

    /**
     * Logs start and end around the registration only; the crash SDK itself is set up later,
     * inside the callback.
     */
    override suspend fun run() {
        CubeLogger.d("InitTask", "ApmCrashInitTask start")
        initApmCrash()
        CubeLogger.d("InitTask", "ApmCrashInitTask end")
    }

    private fun initApmCrash() {
        CubeAppLogger.registerInitSuccessCallback(object : AppLogInitSuccessCallback {
            override fun onSuccess() {
                CubeLogger.d("ApmCrashInitTask", "tobDid: ${CubeAppLogger.deviceId()}")
                // Version code goes in as a Long here, while the custom data below stores it as a
                // String. The id suppliers are lambdas, so they are read when the crash SDK calls
                // them.
                val crashConfigBuilder = CubeCrashConfig.Builder(CubeContext.getApplication())
                    .sdkAppId("YOUR_APM_SDK_APP_ID")
                    .sdkAppToken("YOUR_APM_SDK_APP_TOKEN")
                    .channel(CubeContext.getChannel())
                    .sdkVersionName(CubeEnv.getVersionName())
                    .sdkVersionCode(CubeEnv.getVersionCode().toLong())
                    .toBDeviceId { CubeAppLogger.deviceId() }
                    .userId { CubeAppLogger.userId }
                    .keyWords(
                        mutableListOf(
                            "com.talrabex.music",
                            "com.talrabex.biz",
                            "com.bytedance.apm",
                            "com.ralnevan.applog",
                            "com.ralnevan.insight",
                            "com.bytedance.applog",
                            "com.bytedance.bdp",
                            "com.bytedance.bdtracker",
                            "com.google.android",
                            "com.google.common",
                            "com.google.gson"
                        )
                    )
                // A plain string-to-string map is built for custom data, so every value, including
                // numeric ones, is converted with `toString`.
                val hashMap = HashMap<String, String>()
                // The numeric app id from `CubeEnv` is stored under "aid" as text, for example
                // 765213 becomes "765213".
                hashMap["aid"] = CubeEnv.getAppId().toString()
                hashMap["app_name"] = CubeEnv.getAppName()
                hashMap["app_version_name"] = CubeEnv.getVersionName()
                hashMap["app_version_code"] = CubeEnv.getVersionCode().toString()
                hashMap["channel"] = CubeEnv.getChannel()
                // Custom data is attached last, just before build, and only the built config
                // reaches `CubeApmCrash.init`.
                val config = crashConfigBuilder.customData(hashMap).build()
                CubeApmCrash.init(config)
            }

        })
    }

}
