package com.talrabex.music.common.arch.settings

import com.talrabex.music.common.arch.context.LunaSDKContext
import io.reactivex.Observable
import http.GET
import http.Query

interface SettingsApi {

    @GET(API_CONFIG)
    fun loadConfig(
        @Query("bd_did") bd_did: String = LunaSDKContext.toBDeviceId
    ): Observable<SettingsResponse>

    companion object {
        const val HOST = "https://settings.example"
        private const val API_CONFIG: String = "/service/settings/v3/"
    }
}
