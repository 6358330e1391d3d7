/*
 * Refreshes the settings config when the user becomes authorized, when the auth state turns
 * negative, and once on a timer ten seconds after the task runs. All three paths go through
 * refreshSettings, which logs the reason before refreshing.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.profileService
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.logger.HostLogger
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class RefreshConfigInitTask : BaseLunaInitTask("RefreshConfigInitTask") {
    private val mLogger : HostLogger by lazy { HostLogger("tag_config", "RefreshConfigInitTask") }

    private val mProfileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(newState: AuthorizeStatus) {
            // Authorized is matched by equality and Negative by type, so any Negative state
            // refreshes, while other Positive states do not.
            if (newState == AuthorizeStatus.Positive.Authorized) {
                refreshSettings("authorized")
            } else if (newState is AuthorizeStatus.Negative) {
                refreshSettings("authStateNegative")
            }
        }

    }

    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            // If profileService is null, no listener is registered and only the timer refresh
            // happens.
            profileService?.registerProfileListener(mProfileStateListener)
            // The timer is subscribed inside the action, so the task completes without waiting the
            // 10 seconds. onErrorComplete makes a timer error end quietly, with no refresh.
            Completable.timer(REFRESH_CONFIG_DELAY_SECOND, TimeUnit.SECONDS)
                .onErrorComplete()
                .subscribe { refreshSettings("timer") }
        }
    }

    override fun getDependence(): List<String> {
        return listOf(
            "userLifecycleInitTask", "ConfigInitTask", "ProfileInitTask", "NetInitTask"
        )
    }

    override fun runInMainThread(): Boolean {
       return false
    }

    private fun refreshSettings(reason: String) {
        mLogger.i { "refreshSettings(), reason: $reason" }
        SettingsConfigManager.refreshConfig()
    }

    companion object {
        // 延时 10 秒后再更新配置
        private const val REFRESH_CONFIG_DELAY_SECOND = 10L
    }
}
