/*
 * Installs a global RxJava error handler for errors that have no other place to go. Every such
 * error is logged. When it came from a subscribe call without onError, it is first wrapped in an
 * IllegalStateException carrying the original cause and passed to ensureNotReachHere.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.ensureNotReachHere
import io.reactivex.Completable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins

class RxjavaInitTask : BaseLunaInitTask("RxjavaInitTask") {
    internal val mLogger = HostLogger("RxjavaInitTask", "RxjavaInitTask")

    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            RxJavaPlugins.setErrorHandler { e ->
                if (e is OnErrorNotImplementedException) {
                    val ensure = IllegalStateException("you should invoke Observable.subscribe() with parameter 'onError'")
                    // The wrapper takes the inner cause rather than the
                    // OnErrorNotImplementedException itself, so the reported trace points at the
                    // real error.
                    ensure.initCause(e.cause)
                    ensure.ensureNotReachHere("Rxjava unhandled exception")
                }
                mLogger.e(e) {"Rxjava unhandled exception" }
            }
        }
    }

    override fun getDependence(): List<String> {
        return listOf()
    }

    override fun runInMainThread(): Boolean {
       return false
    }
}
