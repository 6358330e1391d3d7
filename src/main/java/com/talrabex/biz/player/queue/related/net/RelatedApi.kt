/*
 * Retrofit interface that POSTs a related-media request as the body and emits the parsed response
 * as an Observable.
 */
package com.talrabex.biz.player.queue.related.net

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface RelatedApi {

    companion object {
        private const val FEED_RELATED_MEDIA = "/api/luna/v1/platform/feed/related-media/"
    }

    @POST(FEED_RELATED_MEDIA)
    fun getFeedRelatedMediaResponse(@Body request: NetFeedRelatedMediaRequest): Observable<NetFeedRelatedMediaResponse>
}
