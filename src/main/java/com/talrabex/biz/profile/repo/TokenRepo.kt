/*
 * Passes token operations straight through to a lazily created ITokenApi proxy without changing
 * requests or responses. Each method returns the Retrofit Observable, so the HTTP call happens
 * only when the caller subscribes.
 */
package com.talrabex.biz.profile.repo

import com.talrabex.biz.profile.net.NetClientTokenTriggerType
import com.talrabex.biz.profile.net.NetGetAccessCodeResponse
import com.talrabex.biz.profile.net.NetGetClientTokenResponse
import com.talrabex.biz.profile.net.NetRefreshAccessCodeResponse
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import io.reactivex.Observable

class TokenRepo: BaseRepository() {

    /**
     * Token calls go to the configured API host, like the profile and report APIs.
     */
    private val mTokenApi: ITokenApi by lazy {
        RetrofitManager.create(ITokenApi::class.java)
    }

    fun getAccessCode(authorCode: String): Observable<NetGetAccessCodeResponse> {
        // The authorCode argument is sent as the auth_code query parameter.
        return mTokenApi.getAccessCode(authCode = authorCode)
    }

    /**
     * Null is allowed here and is passed through, so the request is sent without a trigger_type
     * parameter.
     */
    fun getClientToken(triggerType: NetClientTokenTriggerType?): Observable<NetGetClientTokenResponse> {
        return mTokenApi.getClientToken(triggerType = triggerType)
    }

    fun refreshAccessCode(oldAccessCode: String): Observable<NetRefreshAccessCodeResponse> {
        // The old access code is sent as the access_code query parameter.
        return mTokenApi.refreshAccessCode(accessCode = oldAccessCode)
    }

}
