/*
 * A startup task that initialises Retrofit with the host context and then the network manager, off
 * the main thread. It names three other init tasks as dependencies.
 */
package com.talrabex.music.common.arch.init.tasks

import android.content.Context
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.net.RetrofitManager
import io.reactivex.Completable

class NetInitTask : BaseLunaInitTask("NetInitTask") {
    override fun executeActually(context: Context): Completable {
        // fromAction defers both calls until subscription and runs them in this order, so Retrofit
        // is set up before the network manager.
        return Completable.fromAction {
            RetrofitManager.init(HostContext)
            NetworkManager.ensureInitialized(context)
        }
    }

    override fun runInMainThread() = false

    override fun getDependence(): List<String> {
        return listOf(
            "MetasecInitTask",
            "GsonInitTask",
            "DataManagerInitTask"
        )
    }
}
