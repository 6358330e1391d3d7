/*
 * Builds the user config storage. On init it reads cached settings only; otherwise it prefers the
 * server. A successful response becomes a CompositeStorage holding the user-scoped LocalStorage
 * first and the settings-backed storage second. Any error is logged and replaced by the
 * LocalStorage alone, so subscribers get a storage instead of an error.
 */
package com.talrabex.music.open.sdk.init.config

import com.talrabex.biz.profile.IProfileService
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.storage.CompositeStorage
import com.talrabex.music.common.arch.config.storage.IStorageLoader
import com.talrabex.music.common.arch.config.storage.LocalStorage
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.strategy.Strategy
import com.talrabex.music.common.arch.settings.SettingsRepository
import com.talrabex.music.common.arch.settings.SettingsResponse
import com.talrabex.music.common.arch.util.json.toJson
import io.reactivex.Observable

class SettingsStorageLoader : IStorageLoader {

    private val mSettingsRepo by lazy { SettingsRepository() }
    private fun SettingsResponse.toStorage(): ICommonStorage = SettingsStorage(this)
    private val mLogger = HostLogger("tag_config", "SettingsStorageLoader")

    override fun loadStorage(isInit: Boolean): Observable<ICommonStorage> {
        return mSettingsRepo.loadSettings(if (isInit) {
            Strategy.cacheOnly
        } else {
            Strategy.serverPriority
        }).map<ICommonStorage> {
            mLogger.i {"loadStorage(), map, isInit: $isInit"}
            // Serializing only feeds the log; a failure here is logged and does not stop the
            // storage from being built.
            try {
                val responseJson = it.toJson()
                mLogger.i { "loadStorage(), map, responseJson: $responseJson" }
            } catch (e: Throwable) {
                mLogger.e(e) {"loadStorage(), map, response toJson failed, ignore."}
            }
            // mUserId is read again here, at map time, not when loadStorage was called.
            val storages = listOf(
                LocalStorage(
                    "user_config_$mUserId"
                ),
                it.toStorage()
            )
            CompositeStorage(storages)
        }.onErrorReturn {
            mLogger.e(it) {"loadStorage(), onErrorReturn, isInit: $isInit"}
            LocalStorage("user_config_$mUserId")
        }
    }

    /**
     * Re-evaluated on each access; if there is no profile service, account, user or id, the key
     * becomes "user_config_".
     */
    private val mUserId: String
        get() = (getAllSingleton().get(IProfileService::class.java) as? IProfileService)?.getAccount()?.user?.id ?: ""

    companion object {
        const val TAG = "SettingsStorageLoader"
    }
}
