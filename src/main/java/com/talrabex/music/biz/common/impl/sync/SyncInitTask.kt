/*
 * Runs at startup off the main thread, after the task named "ProfileInitTask". It registers a
 * profile listener and sets up SyncServiceManager with no factory. From then on, every
 * authorization state change drops all cached sync services.
 */
package com.talrabex.music.biz.common.impl.sync

import android.content.Context
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.api.init.BaseLunaInitTask
import io.reactivex.Completable

class SyncInitTask : BaseLunaInitTask("SyncInitTask") {
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            // If no profile service is available, the listener is skipped, but the manager is
            // still initialized.
            getProfileService()?.registerProfileListener(mProfileStateListener)
            SyncServiceManager.init(null)
        }
    }

    private val mProfileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            SyncServiceManager.releaseSyncServices()
        }
    }

    override fun getDependence(): List<String> {
        return listOf("ProfileInitTask")
    }

    override fun runInMainThread(): Boolean {
        return false
    }
}
