/*
 * Declares the Retrofit endpoint that posts a feed mode request body and emits the parsed response
 * as an RxJava Observable.
 */
package com.talrabex.biz.feedmode

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Feed接口
 */
interface FeedModeApi {

    @POST(API_FEED_MODE)
    fun getFeedModeResponse(@Body request: NetFeedModeRequest): Observable<NetFeedModeResponse>

    companion object {
        private const val API_FEED_MODE = "/api/luna/v1/platform/feed/mode/"
    }
}
