/*
 * Startup task for general setup. It starts `LifecycleMgr` and installs a global RxJava error
 * handler that discards errors. It then starts foreground tracking through `AppEvents.init`, with
 * start and end logs around all three steps.
 */
package com.talrabex.music.car.app.framework.inittask

import android.app.Application
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.app.framework.common.AppEvents
import com.talrabex.music.service.core.common.LifecycleMgr
import com.talrabex.music.service.core.log.CubeLogger
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import kotlin.coroutines.CoroutineContext

class CommonInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {

    companion object {

        const val TASK_NAME = "CommonInitTask"
    }

    override fun uniqueName(): String {
        return TASK_NAME
    }

    override suspend fun run() {
        CubeLogger.d("InitTask", "CommonInitTask start")
        LifecycleMgr.init()
        // With a global handler installed, RxJava passes errors it cannot deliver to this no-op
        // consumer instead of rethrowing them on the calling thread, so such errors are silently
        // dropped.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())
        // This only queues the observer registration on the main dispatcher; it returns before
        // tracking is active.
        AppEvents.init()
        CubeLogger.d("InitTask", "CommonInitTask end")
    }


}
