/*
 * Runs one search through the platform search service and turns each call into analytics events
 * plus a wrapped result. performSearch logs the request, sends a click-search event only for the
 * all-type search, then awaits the service call. It then reports a result event classified from
 * the response and returns the response bundled with its report fields. Failures other than
 * cancellation are reported as "fail" and return null. Subclasses pass a name used in the log tag
 * and may override reset.
 */
package com.talrabex.music.car.search.result.repo

import com.talrabex.biz.playing.search.ISearchService
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.biz.playing.search.result.GetSearchResult
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.search.report.EventSearchClickSearch
import com.talrabex.music.car.search.report.EventSearchResult
import com.talrabex.music.car.search.report.SearchResultReportInfo
import com.talrabex.music.car.search.report.SearchResultWrapper
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

open class BaseSearchRepo(protected val name: String = "") {
    companion object {
        private const val TAG_PREFIX = "Soda_Search__SearchRepo_"
    }

    /**
     * Fixed at construction, for example name "Song" gives "Soda_Search__SearchRepo_Song", while
     * the default empty name leaves just the prefix.
     */
    protected val logTag = TAG_PREFIX + name

    /**
     * Resolved on the first search rather than at construction, so creating a repo does not touch
     * the client.
     */
    private val searchService: ISearchService
            by lazy { ILunaClient.inst().get(ISearchService::class.java) }

    private fun reportClickSearch(
        eventCtx: EventContext,
        keyword: String,
        method: NetSearchMethod,
        searchId: String,
        searchSessionId: String,
        requestId: String
    ) {
        CubeLogger.d("Soda_Search_report", "reportSearchResult()")
        reportService.reportEvent(eventCtx, EventSearchClickSearch(keyword).apply {
            searchMethod = method.value
            this.searchId = searchId
            this.searchSessionId = searchSessionId
            this.requestId = requestId
        })
    }

    private fun reportSearchResult(
        eventCtx: EventContext,
        keyword: String,
        method: NetSearchMethod,
        enterMethod: String,
        searchId: String,
        searchSessionId: String,
        result: GetSearchResult?
    ) {
        CubeLogger.d("Soda_Search_report", "reportSearchResult()")
        // A null result means "fail". Otherwise only the first result group is checked: if its
        // data is null or empty the type is "no_result", even when later groups hold items, and
        // anything else is "success".
        val resultType = result?.run {
            if (data.resultGroups?.getOrNull(0)?.data.isNullOrEmpty()) {
                "no_result"
            } else {
                "success"
            }
        } ?: "fail"
        reportService.reportEvent(eventCtx, EventSearchResult(keyword, enterMethod, resultType).apply {
            searchMethod = method.value
            this.searchId = searchId
            this.searchSessionId = searchSessionId
            // The request id comes from the response, not from the caller's requestId, and is
            // empty when the response carries none.
            this.requestId = result?.requestInfo?.requestId ?: ""
        })
    }

    protected suspend fun performSearch(
        keyword: String,
        searchType: NetSearchType,
        cursor: String,
        searchId: String,
        searchMethod: NetSearchMethod,
        enterMethod: String,
        searchSessionId: String,
        requestId: String,
        eventCtx: EventContext
    ): SearchResultWrapper? {
        return try {
            CubeLogger.d(
                logTag,
                "performSearch() start\n\tkeyword: $keyword\n\tsearchType: $searchType\n\tcursor: $cursor" +
                    "\n\tsearchId: $searchId\n\tsearchSessionId: $searchSessionId\n\trequestId: $requestId" +
                    "\n\tenterMethod: $enterMethod\n\tsearchMethod: $searchMethod"
            )
            // This event goes out before the network call, so it is sent even when the search then
            // fails; other search types never send it.
            if (searchType == NetSearchType.SearchTypeAll) {
                reportClickSearch(
                    eventCtx,
                    keyword,
                    searchMethod,
                    searchId,
                    searchSessionId,
                    requestId
                )
            }

            // await suspends until the single emits; an error it signals is thrown here and lands
            // in the Throwable branch.
            val result = searchService.search(
                NetSearchRequest(
                    searchType = searchType,
                    query = keyword,
                    cursor = cursor,
                    searchMethod = searchMethod,
                    searchId = searchId,
                    fromSearchId = searchSessionId,
                    sceneName = "search",
                )
            ).await()
            // The fold builds a summary such as ", songs:20, albums:0" with a leading separator;
            // groups with null data count as 0, and a null group list prints "null".
            CubeLogger.d(
                logTag, "performSearch() success, result: ${
                    result.data?.resultGroups?.fold("") { acc, group ->
                        "$acc, ${group.id}:${group.data?.size ?: 0}"
                    }
                }"
            )
            reportSearchResult(eventCtx, keyword, searchMethod, enterMethod, searchId, searchSessionId, result)
            // The report info repeats the values the result event just used, including the
            // response's request id, so later events can reuse them.
            SearchResultWrapper(
                result,
                SearchResultReportInfo(
                    keyword,
                    enterMethod,
                    searchMethod.value,
                    searchId,
                    searchSessionId,
                    result.requestInfo?.requestId ?: ""
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Coroutine cancellation is rethrown above, so a cancelled search propagates instead of
            // being reported as "fail".
            CubeLogger.e(logTag, "performSearch() error: ${t.message}")
            // Passing null makes the event type "fail"; callers receive null and must treat it as
            // a failed search.
            reportSearchResult(eventCtx, keyword, searchMethod, enterMethod, searchId, searchSessionId, null)
            null
        }
    }

    /**
     * Does nothing by default; subclasses override it to clear whatever state they keep.
     */
    open fun reset() {

    }
}
