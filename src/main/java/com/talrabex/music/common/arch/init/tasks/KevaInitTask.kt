/*
 * Startup task "KevaInitTask". It initializes the storage client found in getAllSingleton with
 * HostContext. ApplogInitTask and DeviceInitTask both wait for it to complete.
 */
package com.talrabex.music.common.arch.init.tasks

import android.content.Context
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.context.HostContext
import io.reactivex.Completable

class KevaInitTask : BaseLunaInitTask("KevaInitTask") {
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            (getAllSingleton()[ICommonStorageClient::class.java] as? ICommonStorageClient)?.init(HostContext)
        }
    }

    /**
     * With no dependencies, the task is executable on the first scan.
     */
    override fun getDependence(): List<String> = listOf()
    override fun runInMainThread(): Boolean {
        return false
    }
}
