/*
 * Startup task that calls DeviceInfoManager.init() when its Completable is subscribed. It declares
 * no dependencies and answers false to runInMainThread.
 */
package com.talrabex.music.common.arch.util.device

import android.content.Context
import com.talrabex.music.common.api.init.BaseLunaInitTask
import io.reactivex.Completable

class DeviceInfoInitTask : BaseLunaInitTask("DeviceInfoInitTask") {
    override fun getDependence(): List<String> {
        return emptyList()
    }

    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            DeviceInfoManager.init()
        }
    }

    override fun runInMainThread(): Boolean {
        return false
    }
}
