/*
 * Startup task that sets up the app's logger only after the analytics logger reports a successful
 * init. `run` merely registers a callback with `CubeAppLogger`, so the task finishes before
 * logging is configured. When the callback fires, it builds a `CubeLogConfig` from the context and
 * environment and hands the logger an executor that routes each kind of work to `CoPool`. It then
 * calls `CubeLogger.init`.
 */
package com.talrabex.music.car.app.framework.inittask

import android.app.Application
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.service.api.applog.AppLogInitSuccessCallback
import com.talrabex.music.car.service.api.common.ITaskExecutor
import com.talrabex.music.car.service.api.log.CubeLogConfig
import com.talrabex.music.service.core.applog.CubeAppLogger
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.env.CubeEnv
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.thread.CoPool
import kotlin.coroutines.CoroutineContext

class ALogInitTask(application: Application, coroutineContext: CoroutineContext ) : InitTask(application, coroutineContext) {
    companion object {

        const val TASK_NAME = "AlogInitTask"
    }


    override fun uniqueName(): String {
        return TASK_NAME
    }

    /**
     * The start and end logs bracket only the callback registration; the real logger setup happens
     * later, whenever the success callback runs.
     */
    override suspend fun run() {
        CubeLogger.d("InitTask", "AlogInitTask start")
        initAlog()
        CubeLogger.d("InitTask", "AlogInitTask end")
    }

    private fun initAlog() {
        CubeAppLogger.registerInitSuccessCallback(object : AppLogInitSuccessCallback {
            override fun onSuccess() {
                // The device id is read here, inside the success callback, when the analytics
                // logger has finished its own init.
                CubeLogger.d("AlogInitTask", "tobDid: ${CubeAppLogger.deviceId()}")
                // Device id and user id are passed as lambdas, so they are read whenever the
                // config calls them, not fixed at build time.
                val configBuilder = CubeLogConfig.Builder(CubeContext.getApplication())
                    .channel(CubeContext.getChannel())
                    .isDebug(CubeContext.isDebug())
                    .sdkVersionName(CubeEnv.getVersionName())
                    .toBDeviceId { CubeAppLogger.deviceId() }
                    .userId { CubeAppLogger.userId }
                    .taskExecutor(object : ITaskExecutor {
                        // Each of the four executor methods maps straight onto the matching
                        // `CoPool` entry point: UI, logic, IO and CPU.
                        override fun executeUI(task: Runnable) {
                            CoPool.runOnUIThread(task)
                        }

                        override fun executeLogic(task: Runnable) {
                            CoPool.executeLogic(task)
                        }

                        override fun executeIO(task: Runnable) {
                            CoPool.executeIO(task)
                        }

                        override fun executeCPU(task: Runnable) {
                            CoPool.executeCPU(task)
                        }
                    })
                val config = configBuilder.build()
                // The logger is set up only once the full config is built, so it never runs with a
                // partial configuration.
                CubeLogger.init(config)
            }

        })
    }
}
