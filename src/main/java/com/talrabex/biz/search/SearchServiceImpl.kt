/*
 * Implements the search service by sending network calls to the SearchRepo in the user plugin
 * store and history calls to SearchHistoryConfig. Search and feed-query responses are wrapped in
 * result objects that carry request info taken from the response, while suggestion responses pass
 * through unchanged. When no repo is registered, the network calls return a "SearchRepo is Null"
 * error, but the history calls still work.
 */
package com.talrabex.biz.search

import com.talrabex.biz.playing.search.ISearchService
import com.talrabex.biz.playing.search.SearchHistory
import com.talrabex.biz.playing.search.net.NetFeedQueryRequest
import com.talrabex.biz.playing.search.net.NetQuerySugRequest
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.QuerySugResponseData
import com.talrabex.biz.playing.search.result.GetFeedQueryResult
import com.talrabex.biz.playing.search.result.GetSearchResult
import com.talrabex.biz.search.net.SearchHistoryConfig
import com.talrabex.biz.search.net.SearchRepo
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.toQueueItemRequestInfo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import io.reactivex.Completable
import io.reactivex.Single

class SearchServiceImpl : ISearchService {

    companion object {

        private const val REPO_IS_NULL = "SearchRepo is Null"

    }

    private val mLogger by lazy { HostLogger("Search", "SearchServiceImpl") }


    override fun init(hostDepend: ILunaDepend) {

    }

    override fun release() {
        super.release()
    }

    override fun fetch(depend: ILunaDepend, scene: FetchScene): Completable {
        return super.fetch(depend, scene)
    }

    /**
     * Resolved on each access, so every call uses the repo currently registered for the user.
     */
    private val mRepo: SearchRepo? get() = UserLifecyclePluginStore.getPlugin(SearchRepo::class.java)

    override fun search(request: NetSearchRequest): Single<GetSearchResult> {
        return mRepo?.search(request)?.map {
            val data = it.data
            // A response with no data throws inside map, so the Single fails instead of giving a
            // result.
            val result = GetSearchResult(data!!)
            // Attaches request info built from the whole response, not only its data field, to the
            // result.
            result.update(it.toQueueItemRequestInfo())
            result
        } ?: Single.error(REPO_IS_NULL.toError())
    }

    override fun querySug(request: NetQuerySugRequest): Single<QuerySugResponseData> {
        return mRepo?.querySug(request) ?: Single.error(REPO_IS_NULL.toError())
    }

    /**
     * Reads from SearchHistoryConfig on each call and needs no repo.
     */
    override fun getSearchHistory(): List<SearchHistory.Word> {
        return SearchHistoryConfig.getHistory().words
    }

    override fun cleanSearchHistory() {
        SearchHistoryConfig.clear()
    }

    override fun feedQuery(request: NetFeedQueryRequest): Single<GetFeedQueryResult> {
        return mRepo?.feedQuery(request)
            ?.map {
                val data = it.data
                // Follows the same null-data rule and request-info step as search.
                val result = GetFeedQueryResult(data!!)
                result.update(it.toQueueItemRequestInfo())
                result
            } ?: Single.error(REPO_IS_NULL.toError())
    }

}
