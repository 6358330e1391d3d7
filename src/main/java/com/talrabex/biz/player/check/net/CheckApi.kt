/*
 * Declares the Retrofit POST call that sends a NetCheckRequest and returns a single
 * NetCheckResponse.
 */
package com.talrabex.biz.player.check.net

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckApi {

    @POST(API_CHECK)
    fun getCheckResponse(@Body request: NetCheckRequest): Single<NetCheckResponse>


    companion object {
        private const val API_CHECK = "/api/luna/v1/platform/media/mcheck/"
    }
}
