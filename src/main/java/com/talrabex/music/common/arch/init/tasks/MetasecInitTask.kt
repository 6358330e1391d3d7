/*
 * Startup task that initializes the registered ICommonMetaSecClient singleton with the host
 * context, off the main thread and with no prerequisite tasks.
 */
package com.talrabex.music.common.arch.init.tasks

import android.content.Context
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.api.metasec.ICommonMetaSecClient
import com.talrabex.music.common.arch.context.HostContext
import io.reactivex.Completable

class MetasecInitTask : BaseLunaInitTask("MetasecInitTask") {
    override fun getDependence(): List<String> = emptyList()

    override fun runInMainThread() = false


    /**
     * Runs only when subscribed; a missing registry entry gives null through the safe cast, so
     * init is skipped and the task still completes normally.
     */
    override fun executeActually(context: Context): Completable = Completable.fromAction {
        (getAllSingleton()[ICommonMetaSecClient::class.java] as? ICommonMetaSecClient)?.init(HostContext)
    }
}
