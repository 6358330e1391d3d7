/*
 * Retrofit endpoints for collecting media and cancelling collections; each POSTs a serialized body
 * and returns an RxJava Single that emits the parsed response or an error.
 */
package com.talrabex.music.biz.common.impl.collect.media.net

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

internal interface MediaCollectApi {

    companion object {
        /**
         * Leading slashes make Retrofit resolve both paths from the host root, ignoring any path
         * in the base URL.
         */
        private const val API_COLLECT_MEDIA = "/api/luna/v1/platform/media/collect/"
        private const val API_DELETE_COLLECT_MEDIA = "/api/luna/v1/platform/media/cancel/collect/"
    }

    @POST(API_COLLECT_MEDIA)
    fun collectMedia(@Body request: NetCollectMediaRequest): Single<NetCollectMediaResponse>

    @POST(API_DELETE_COLLECT_MEDIA)
    fun deleteCollectedMedia(@Body request: NetDeleteCollectedMediaListRequest): Single<NetDeleteCollectedMediaListResponse>

}
