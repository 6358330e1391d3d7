/*
 * Startup task "DeviceInitTask". It calls UiManager.init with the context on the io scheduler once
 * KevaInitTask and ApplogInitTask have completed.
 */
package com.talrabex.music.common.arch.init.tasks

import android.content.Context
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.ui.UiManager
import io.reactivex.Completable

class DeviceInitTask : BaseLunaInitTask("DeviceInitTask") {
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            UiManager.init(context)
        }
    }

    override fun getDependence(): List<String> = listOf("KevaInitTask", "ApplogInitTask")

    override fun runInMainThread(): Boolean {
        return false
    }
}
