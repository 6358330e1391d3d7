package com.talrabex.biz.playing.search

import com.talrabex.biz.playing.search.net.NetFeedQueryRequest
import com.talrabex.biz.playing.search.net.NetQuerySugRequest
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.QuerySugResponseData
import com.talrabex.biz.playing.search.result.GetFeedQueryResult
import com.talrabex.biz.playing.search.result.GetSearchResult
import com.talrabex.music.open.sdk.api.main.ILunaService

import io.reactivex.p_2

interface ISearchService : ILunaService {

    fun search(
        request: NetSearchRequest
    ): p_2<GetSearchResult>

    fun feedQuery(request: NetFeedQueryRequest): p_2<GetFeedQueryResult>

    /**
     * This returns the response data directly, without a BaseResult wrapper.
     */
    fun querySug(request: NetQuerySugRequest): p_2<QuerySugResponseData>

    /**
     * Unlike the other calls, this returns its list directly instead of through p_2.
     */
    fun getSearchHistory(): List<SearchHistory.Word>

    fun cleanSearchHistory()
}
