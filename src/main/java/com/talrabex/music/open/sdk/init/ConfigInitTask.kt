/*
 * Sets up the configuration managers in three synchronous steps: high-priority configs first, then
 * settings config backed by SettingsStorageLoader, then user config through DefaultConfigManager
 * backed by UserStorageLoader. It declares dependencies on the user lifecycle, Net, Profile and
 * Gson init tasks and does not ask for the main thread.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context

import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.config.base.DefaultConfigManager
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.open.sdk.init.config.SettingsStorageLoader
import com.talrabex.music.open.sdk.init.config.UserStorageLoader

import io.reactivex.Completable

class ConfigInitTask : BaseLunaInitTask("ConfigInitTask") {
    override fun executeActually(context: Context): Completable {
        // There is no try/catch here: an exception thrown by any step escapes the create block,
        // and RxJava delivers it to the subscriber as an error instead of completion.
        return Completable.create { emitter ->
            //初始化高优先级的配置，这些在setting前面
            HighPriorityConfigInitializer.init()
            initSettingsConfigManager()
            initUserConfigManager()
            // onComplete is reached only after all three initializers have returned.
            emitter.onComplete()
        }
    }

    private fun initSettingsConfigManager() {
        val settingsStorageLoader = SettingsStorageLoader()
        SettingsConfigManager.init(settingsStorageLoader)
    }

    private fun initUserConfigManager() {
        val userStorageLoader = UserStorageLoader()
        DefaultConfigManager.init(userStorageLoader)
    }

    override fun getDependence() = listOf("userLifecycleInitTask", "NetInitTask", "ProfileInitTask", "GsonInitTask")

    override fun runInMainThread(): Boolean {
        return false
    }
}
