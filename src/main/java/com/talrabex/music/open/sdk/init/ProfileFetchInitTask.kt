/*
 * Runs one profile fetch at startup, then fetches the profile again each time the app becomes
 * visible. A failed first fetch is logged and swallowed so startup still completes. The visibility
 * listener is registered only after that first fetch has finished, whether it succeeded or failed.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context
import com.talrabex.biz.profile.IProfileService
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.open.sdk.api.main.FetchScene
import io.reactivex.Completable

class ProfileFetchInitTask : BaseLunaInitTask("ProfileFetchInitTask") {
    private val mLogger : HostLogger by lazy { HostLogger("inittask", "ProfileFetchInitTask") }

    override fun executeActually(context: Context): Completable {
        // If no IProfileService is registered, or the singleton is not of that type, this falls
        // back to an already completed Completable, so the task finishes at once.
        val fetch = (getAllSingleton().get(IProfileService::class.java) as? IProfileService)
            ?.fetch(HostContext, FetchScene.INIT)
            ?: Completable.complete()
        return fetch.doOnError {
            mLogger.e(it) { "initial profile fetch failed" }
        }.onErrorComplete().doOnComplete {
            ActivityMonitor.addOnVisibleStateChangeListener(mListener)
        }
    }

    /**
     * Each time the app reports visible, a new fetch is subscribed and its outcome is only logged.
     * The returned Disposable is not kept, and hidden states do nothing.
     */
    private val mListener = object : ActivityMonitor.OnVisibleStateChangeListener{
        override fun onVisibleStateChanged(isVisible: Boolean) {
            if (isVisible) {
                (getAllSingleton().get(IProfileService::class.java) as? IProfileService)
                    ?.fetch(HostContext, FetchScene.FOREGROUND_BACKGROUND_SWITCH)
                    ?.subscribe({
                        mLogger.i { "Activity onVisibleStateChanged, fetch token success" }
                    }, {
                        mLogger.e(it) { "Activity onVisibleStateChanged, fetch token failed" }
                    })
            }
        }
    }

    override fun getDependence(): List<String> {
        return listOf(
            "ActivityMonitorInitTask", "ConfigInitTask", "KevaInitTask", "DeviceInitTask", "NetInitTask",
            "ProfileInitTask", "userLifecycleInitTask"
        )
    }

    override fun runInMainThread(): Boolean {
       return false
    }
}
