/*
 * Declares three Retrofit GET endpoints that exchange an auth code for an access code, fetch a
 * client token and refresh an access code. Unlike the profile and report APIs, they send their
 * inputs as URL query parameters instead of a body, and each returns an RxJava Observable.
 */
package com.talrabex.biz.profile.repo

import com.talrabex.biz.profile.net.NetClientTokenTriggerType
import com.talrabex.biz.profile.net.NetGetAccessCodeResponse
import com.talrabex.biz.profile.net.NetGetClientTokenResponse
import com.talrabex.biz.profile.net.NetRefreshAccessCodeResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ITokenApi {

    @GET(PATH_GET_ACCESS_CODE)
    fun getAccessCode(
        @Query("auth_code")
        authCode: String
    ): Observable<NetGetAccessCodeResponse>

    @GET(PATH_GET_CLIENT_TOKEN)
    fun getClientToken(
        @Query("trigger_type")
        triggerType: NetClientTokenTriggerType?
    ): Observable<NetGetClientTokenResponse>

    /**
     * The access code to refresh goes in the access_code query parameter.
     */
    @GET(PATH_REFRESH_ACCESS_CODE)
    fun refreshAccessCode(
        @Query("access_code")
        accessCode: String
    ): Observable<NetRefreshAccessCodeResponse>

    companion object {
        private const val PLATFORM_API = "/api/luna/v1/platform"
        private const val PATH_GET_ACCESS_CODE = "$PLATFORM_API/access/code/get/"
        private const val PATH_REFRESH_ACCESS_CODE = "$PLATFORM_API/access/code/refresh/"
        private const val PATH_GET_CLIENT_TOKEN = "$PLATFORM_API/client/token/get/"
    }

}
