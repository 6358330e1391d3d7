/*
 * Startup task that hands the application to two activity-tracking components. `run` first sets up
 * `ActivityMonitor`, then the window show helper's activity monitor, in that order.
 */
package com.talrabex.music.car.app.framework.inittask

import android.app.Application
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.common.ui.activity.ActivityMonitor
import com.talrabex.music.car.common.ui.popup.showhelper.window.ApplicationWindowShowHelper
import kotlin.coroutines.CoroutineContext

class ActivityMonitorInitTask(application: Application, coroutineContext: CoroutineContext) : InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "ActivityMonitorInitTask"
    }



    override fun uniqueName(): String {
        return TASK_NAME
    }

    override suspend fun run() {
        ActivityMonitor.init(application)
        ApplicationWindowShowHelper.initActivityMonitor(application)
    }


}
