/*
 * Declares search operations: search, feed query and query suggestions each take a request object
 * and emit one result through an RxJava Single, while stored history is read synchronously.
 */
package com.talrabex.biz.playing.search

import com.talrabex.biz.playing.search.net.NetFeedQueryRequest
import com.talrabex.biz.playing.search.net.NetQuerySugRequest
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.QuerySugResponseData
import com.talrabex.biz.playing.search.result.GetFeedQueryResult
import com.talrabex.biz.playing.search.result.GetSearchResult
import com.talrabex.music.open.sdk.api.main.ILunaService

import io.reactivex.Single

interface ISearchService : ILunaService {

    fun search(
        request: NetSearchRequest
    ): Single<GetSearchResult>

    fun feedQuery(request: NetFeedQueryRequest): Single<GetFeedQueryResult>

    fun querySug(request: NetQuerySugRequest): Single<QuerySugResponseData>

    /**
     * Unlike the other calls, this returns its list directly instead of through a Single.
     */
    fun getSearchHistory(): List<SearchHistory.Word>

    /**
     * Returns nothing, so callers cannot tell from here whether clearing succeeded.
     */
    fun cleanSearchHistory()
}
