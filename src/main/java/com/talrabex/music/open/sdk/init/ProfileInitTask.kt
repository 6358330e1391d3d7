/*
 * Calls init once on the registered profile service, passing the host context, when the returned
 * Completable is subscribed. If no service of that type is found, nothing is called and the task
 * still completes.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context
import com.talrabex.biz.profile.IProfileService
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext
import io.reactivex.Completable

class ProfileInitTask : BaseLunaInitTask("ProfileInitTask") {

    override fun executeActually(context: Context): Completable {
        // fromAction defers the init call until subscription, and any exception thrown by init
        // becomes the Completable's error.
        return Completable.fromAction {
            (getAllSingleton().get(IProfileService::class.java) as? IProfileService)?.init(HostContext)
        }
    }

    override fun getDependence(): List<String> {
        return listOf(
            "KevaInitTask", "GsonInitTask", "DeviceInitTask"
        )
    }

    override fun runInMainThread(): Boolean {
       return false
    }
}
