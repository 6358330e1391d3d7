/*
 * Declares the Retrofit endpoint that POSTs a NetGetMediaRequest body to the media mget path and
 * emits one NetGetMediaResponse as a Single.
 */
package com.talrabex.biz.media

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface MediaApi {
    companion object {
        private const val API_MEDIA = "/api/luna/v1/platform/media/mget/"
    }

    @POST(API_MEDIA)
    fun getMediaResponse(
            @Body
            request: NetGetMediaRequest
    ): Single<NetGetMediaResponse>
}
