/*
 * Wraps ISearchApi for the search feature. Search and feed-query requests with a blank query fail
 * locally with SEARCH_QUERY_EMPTY and make no network call. Feed queries use a separate client
 * with its own timeout, and suggestion responses are reduced to their data field. Each submitted
 * search is added to SearchHistoryConfig when its Single is subscribed to.
 */
package com.talrabex.biz.search.net

import com.talrabex.biz.playing.search.net.NetFeedQueryRequest
import com.talrabex.biz.playing.search.net.NetFeedQueryResponse
import com.talrabex.biz.playing.search.net.NetQuerySugRequest
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.NetSearchResponse
import com.talrabex.biz.playing.search.net.QuerySugResponseData
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.net.LunaNetConfig
import com.talrabex.music.common.arch.net.OkhttpClientFactory
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.error.code.ClientError

import io.reactivex.Single

class SearchRepo : BaseRepository() {

    private val mApi by lazy { RetrofitManager.create(ISearchApi::class.java) }
    /**
     * Built lazily with an OkHttp client using LunaNetConfig.feedQueryTimeout, so only feed
     * queries get that timeout; search and suggestions share the default client in mApi.
     */
    private val mFeedQueryApi by lazy {
        val okHttpClient = OkhttpClientFactory.createClient(LunaNetConfig.feedQueryTimeout)
        RetrofitManager.create(ISearchApi::class.java, okHttpClient)
    }

    fun feedQuery(request: NetFeedQueryRequest): Single<NetFeedQueryResponse> {
        // isBlank counts "" and whitespace-only text such as "   " as empty.
        if (request.query.isBlank()) {
            return Single.error(ClientError.SEARCH_QUERY_EMPTY.toLunaError("搜索词为空"))
        }
        return mFeedQueryApi.feedQuery(request)
    }

    fun querySug(request: NetQuerySugRequest): Single<QuerySugResponseData> {
        return mApi.querySug(request).map { it.data }
    }

    fun search(request: NetSearchRequest): Single<NetSearchResponse> {
        if (request.query.isBlank()) {
            return Single.error(ClientError.SEARCH_QUERY_EMPTY.toLunaError("搜索词为空"))
        }
        // doOnSubscribe records the word on every subscription, before any response, so it is
        // saved even when the request fails, again on each resubscribe, and not at all if nobody
        // subscribes.
        return mApi.search(request).doOnSubscribe {
            SearchHistoryConfig.maybeAppendHistory(request.query)
        }
    }

}
