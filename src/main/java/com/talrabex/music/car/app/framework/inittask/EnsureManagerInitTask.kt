/*
 * Startup task whose `run` calls `EnsureManagerInitializer.init()` and nothing else, registered
 * under the name `EnsureManagerInitTask`.
 */
package com.talrabex.music.car.app.framework.inittask

import android.app.Application
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.service.core.apmcrash.exception.EnsureManagerInitializer
import kotlin.coroutines.CoroutineContext

class EnsureManagerInitTask(application: Application, coroutineContext: CoroutineContext) : InitTask(application, coroutineContext) {
    companion object {

        const val TASK_NAME = "EnsureManagerInitTask"
    }


    override fun uniqueName(): String {
        return TASK_NAME
    }

    override suspend fun run() {
        EnsureManagerInitializer.init()
    }


}
