/*
 * Declares the Retrofit GET to /service/settings/v3/ returning SettingsResponse, with bd_did
 * defaulting to LunaSDKContext.toBDeviceId when the caller omits it.
 */
package com.talrabex.music.common.arch.settings

import com.talrabex.music.common.arch.context.LunaSDKContext
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
interface SettingsApi {

    @GET(API_CONFIG)
    fun loadConfig(
        @Query("bd_did") bd_did: String = LunaSDKContext.toBDeviceId
    ): Observable<SettingsResponse>

    companion object {
        private const val API_CONFIG: String = "/service/settings/v3/"
    }
}
