/*
 * Retrofit contract for one POST call that sends a dislike request body and emits the parsed
 * response once.
 */
package com.talrabex.biz.dislike.net

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface DislikeApi{

    companion object{
        private const val API_DISLIKE ="/api/luna/v1/platform/dislike/"
    }

    @POST(API_DISLIKE)
    fun dislike(@Body request: NetDislikeRequest): Single<NetDislikeResponse>
}
