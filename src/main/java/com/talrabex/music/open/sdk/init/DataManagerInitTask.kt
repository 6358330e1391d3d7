/*
 * Initializes DataManager with the Application and keeps its account ID in step with the profile
 * service. It sets the ID once at startup and again on each auth state change through a registered
 * listener. It declares a dependency on ProfileInitTask.
 */
package com.talrabex.music.open.sdk.init

import android.app.Application
import android.content.Context

import com.aldenor.android.datamanager.DataManager
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IAccount
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.api.init.BaseLunaInitTask

import io.reactivex.Completable

class DataManagerInitTask : BaseLunaInitTask("DataManagerInitTask") {

    /**
     * Only onAuthStateChange adds behavior; the other overrides just call the interface defaults.
     */
    private val mListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            super.onAuthStateChange(state)
            // When profileService is null or returns no account ID, the ID is set to an empty
            // string.
            DataManager.updateAccountId(profileService?.getAccountId() ?: "")
        }

        override fun onBasicFunctionModeChange(enable: Boolean) {
            super.onBasicFunctionModeChange(enable)
        }

        override fun onPersonalizedRecommendChange(enable: Boolean) {
            super.onPersonalizedRecommendChange(enable)
        }

        override fun onProfileInfoChange(account: IAccount?) {
            super.onProfileInfoChange(account)
        }
    }

    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            // The cast throws ClassCastException if the context is not an Application, and
            // fromAction reports that as an error.
            initDataManager(context as Application)
            // Registering after DataManager.init means auth callbacks reach an initialized
            // DataManager; if profileService is null, no listener is registered.
            profileService?.registerProfileListener(mListener)
        }
    }

    private fun initDataManager(application: Application) {
        DataManager.init(application)
        DataManager.updateAccountId(profileService?.getAccountId() ?: "");
    }

    override fun getDependence(): List<String> {
        return listOf("ProfileInitTask")
    }

    override fun runInMainThread(): Boolean {
        return false
    }
}
