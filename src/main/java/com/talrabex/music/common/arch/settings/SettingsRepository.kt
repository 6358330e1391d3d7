/*
 * Loads settings through SettingsApi wrapped in NetCacheObservable, which caches the response
 * under a key taken from that same request; a private helper folds settings JSON into an AB JSON
 * object and flags key clashes.
 */
package com.talrabex.music.common.arch.settings

import com.google.gson.JsonObject
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.net.cache.NetCacheObservable
import com.talrabex.music.common.arch.net.strategy.Strategy
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.arch.util.ensureNotReachHere
import io.reactivex.Observable

class SettingsRepository : BaseRepository() {
    companion object {
        //ab通用回参
        private const val AB_RESPONSE_PARAMS_DATA = "data"
        private const val AB_RESPONSE_PARAMS_VAL = "val"
    }

    /**
     * A getter, not a stored field: each read asks RetrofitManager for a new service on the
     * current host.
     */
    private val mSettingsApi: SettingsApi
        get() = RetrofitManager.createNewService(RetrofitManager.host, SettingsApi::class.java)

    fun loadSettings(strategy: Strategy = Strategy.serverPriority): Observable<SettingsResponse> {
        val cls = SettingsResponse::class.java
        val netRequest: Observable<SettingsResponse> = mSettingsApi.loadConfig()
        val cacheKeyProvider = SettingsCacheKeyProvider(netRequest)
        // The L keeps the duration in Long math: 2,592,000,000 ms (30 days) is above Int's
        // maximum. The cache is stored unencrypted in the user files dir.
        return NetCacheObservable(
            netRequest,
            cls,
            mStrategy = strategy,
            mCacheKeyProvider = cacheKeyProvider,
            mCacheValidDurationMs = 30L * 24 * 60 * 60 * 1000,
            mNeedEncrypt = false,
            mUserFilesDir = true,
            cacheLoaderClass = SettingsCacheLoader::class.java,
            onlyRead = false
        )
    }

    /**
     * Mutates and returns abTestJson itself; settingJson is only read.
     */
    private fun mergeABTestAndSettingsData(abTestJson: JsonObject, settingJson: JsonObject): JsonObject {
        val entrySetIt = settingJson.entrySet().iterator()
        while (entrySetIt.hasNext()) {
            val entry = entrySetIt.next()
            val key = entry.key

            // A clash goes to ensureNotReachHere; if that returns, the add below replaces the AB
            // value with the settings value.
            if (abTestJson.has(key)) {
                ensureNotReachHere(IllegalStateException("duplicate key:${key} for settings and ab"))
            }

            abTestJson.add(key, entry.value)
        }
        return abTestJson
    }
}
