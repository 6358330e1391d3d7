/*
 * An init task that sets up Retrofit and the network manager, then registers
 * ABClientNetInterceptor with the composite interceptor. The task names its prerequisite tasks by
 * string and reports that it does not need the main thread.
 */
package com.talrabex.music.open.sdk.init.net

import android.content.Context
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.net.interceptor.LunaCompositeInterceptor
import io.reactivex.Completable

class NetInitTask : BaseLunaInitTask("NetInitTask") {

    override fun executeActually(context: Context): Completable {
        // Completable.fromAction defers the three steps until subscription and runs them in this
        // order. Any exception they throw becomes the Completable's error.
        return Completable.fromAction {
            RetrofitManager.init(HostContext)
            NetworkManager.ensureInitialized(context)
            LunaCompositeInterceptor.addInterceptor(ABClientNetInterceptor())
        }
    }

    /**
     * These strings must match the names other tasks pass to BaseLunaInitTask, just as this task
     * passes "NetInitTask".
     */
    override fun getDependence(): List<String> {
        return listOf(
            "MetasecInitTask",
            "GsonInitTask",
            "DataManagerInitTask"
        )
    }

    /**
     * Returning false tells the task framework that this work need not run on the main thread.
     */
    override fun runInMainThread(): Boolean {
        return false
    }
}
