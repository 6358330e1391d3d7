/*
 * Looks up the membership service in the shared singleton registry and initializes it with
 * HostContext, without asking for the main thread.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context

import com.talrabex.biz.membership.IMembershipService
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext

import io.reactivex.Completable

class MembershipInitTask : BaseLunaInitTask("MembershipInitTask") {
    override fun executeActually(context: Context): Completable {
        // If the registry has no IMembershipService, the as? cast gives null, so init is skipped
        // and the task still completes without error.
        return Completable.fromAction {
            (allSingleton.get(IMembershipService::class.java) as? IMembershipService)?.init(HostContext)
        }
    }

    /**
     * These names match the strings that tasks in this package pass to BaseLunaInitTask, for
     * example ConfigInitTask.
     */
    override fun getDependence() = listOf("KevaInitTask", "DeviceInitTask", "NetInitTask", "ConfigInitTask", "userLifecycleInitTask")
    override fun runInMainThread(): Boolean {
        return false
    }
}
