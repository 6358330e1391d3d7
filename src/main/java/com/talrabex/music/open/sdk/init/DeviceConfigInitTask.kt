/*
 * Initializes DeviceConfigManager with a new DeviceStorageLoader inside a Completable. It declares
 * no dependencies and does not ask for the main thread.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context

import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager
import com.talrabex.music.open.sdk.init.config.DeviceStorageLoader

import io.reactivex.Completable

class DeviceConfigInitTask : BaseLunaInitTask("DeviceConfigInitTask") {
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            initDeviceConfigManager()
        }
    }

    /**
     * A new loader is created on each execution and handed to DeviceConfigManager.init.
     */
    private fun initDeviceConfigManager() {
        val deviceStorageLoader = DeviceStorageLoader()
        DeviceConfigManager.init(deviceStorageLoader)
    }

    override fun getDependence(): List<String> {
        return emptyList()
    }

    override fun runInMainThread(): Boolean {
        return false
    }
}
