/*
 * Startup task that initializes the registered logger client with the host context, off the main
 * thread and with no prerequisite tasks.
 */
package com.talrabex.music.common.arch.init.tasks

import android.content.Context
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.api.logger.ICommonLoggerClient
import com.talrabex.music.common.arch.context.HostContext
import io.reactivex.Completable

class LoggerInitTask : BaseLunaInitTask("LoggerInitTask") {
    override fun getDependence(): List<String> = emptyList()

    override fun runInMainThread() = false

    /**
     * The work is deferred until subscription; if no logger client is registered, the safe cast
     * makes it a no-op that still completes.
     */
    override fun executeActually(context: Context): Completable = Completable.fromAction {
        (getAllSingleton()[ICommonLoggerClient::class.java] as? ICommonLoggerClient)
            ?.init(HostContext)
    }
}
