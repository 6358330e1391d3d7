/*
 * A background startup task that runs after the task named ProfileInitTask. It subscribes a
 * listener to the profile service's auth-state changes and then hands four lifecycle plugin
 * factories to UserLifecyclePluginStore. From then on, every auth change clears the store's repos
 * through that listener. The store is set up even when no profile service is found.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context
import com.talrabex.biz.membership.userlifecycle.MembershipUserLifecycleFactory
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.getProfileService
import com.talrabex.biz.profile.userlifecycle.ProfileUserLifecycleFactory
import com.talrabex.biz.startupdialog.impl.userlifecycle.StartUpDialogLifecycleFactory
import com.talrabex.biz.userlifecycle.PlayingUserLifecycleFactory
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginFactory
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import io.reactivex.Completable

class UserLifeCycleInitTask : BaseLunaInitTask("userLifecycleInitTask") {
    /**
     * Lazy, so the logger is only built on the first auth-state change.
     */
    private val mLogger by lazy { HostLogger("Luna-Profile", "UserLifeCycleInitTask") }
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            // With no profile service this call is skipped, but the plugin store below is still
            // initialized.
            getProfileService()?.registerProfileListener(mProfileStateListener)
            initUserLifecyclePlugin()
        }
    }

    /**
     * Task dependencies are declared by name, so this string must match the name ProfileInitTask
     * registers with.
     */
    override fun getDependence(): List<String> {
        return listOf("ProfileInitTask")
    }

    /**
     * False keeps this off the main thread, so the listener registration and plugin setup must not
     * touch UI.
     */
    override fun runInMainThread(): Boolean {
        return false
    }

    /**
     * Built once when the task is constructed, so the same listener instance is the one registered
     * in executeActually.
     */
    private val mProfileStateListener: IProfileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            mLogger.i("onAuthStateChange state： $state")
            // Runs for every state value, including repeated ones, without checking what the new
            // state is.
            UserLifecyclePluginStore.releaseRepos()
        }
    }

    private fun initUserLifecyclePlugin() {
        //注意插件的顺序，如果插件之间有依赖，需要注意好顺序
        val factories = listOf<UserLifecyclePluginFactory>(PlayingUserLifecycleFactory(),
                ProfileUserLifecycleFactory(),
                MembershipUserLifecycleFactory(),
                StartUpDialogLifecycleFactory())
        UserLifecyclePluginStore.init(factories)
    }


}
