/*
 * Retrofit interface with three POST endpoints for search, feed query and query suggestions, each
 * sending its request object as the body and returning an RxJava Single that emits the parsed
 * response or an error.
 */
package com.talrabex.biz.search.net

import com.talrabex.biz.playing.search.net.NetFeedQueryRequest
import com.talrabex.biz.playing.search.net.NetFeedQueryResponse
import com.talrabex.biz.playing.search.net.NetQuerySugRequest
import com.talrabex.biz.playing.search.net.NetQuerySugResponse
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.NetSearchResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface ISearchApi {

    companion object {

        private const val SEARCH_API = "/api/luna/v1/platform/search"

        /**
         * SEARCH ends with a trailing slash, while QUERY_SUG builds on SEARCH_API without it,
         * giving "/api/luna/v1/platform/search/sug/"; a leading "/" makes Retrofit resolve each
         * path from the host root of the base URL.
         */
        private const val SEARCH = "$SEARCH_API/"

        private const val FEED_QUERY = "/api/luna/v1/platform/feed_query/"

        private const val QUERY_SUG = "$SEARCH_API/sug/"

    }

    @POST(SEARCH)
    fun search(@Body request: NetSearchRequest): Single<NetSearchResponse>

    @POST(FEED_QUERY)
    fun feedQuery(@Body request: NetFeedQueryRequest): Single<NetFeedQueryResponse>

    @POST(QUERY_SUG)
    fun querySug(@Body request: NetQuerySugRequest): Single<NetQuerySugResponse>

}
