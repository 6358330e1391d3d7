/*
 * Runs an "all" search through the base repo's performSearch and exposes its outcome as LiveData
 * for page state, tabs, result groups and report info. searchAll cancels any earlier job, resets
 * state, shows Loading, runs the request on the IO dispatcher and then assigns info and result
 * back on Main. Assigning searchAllResult drives the rest: its observer derives page state, tab
 * ids and the filtered groups. Each observer sets LiveData values directly, so these properties
 * must be assigned on the main thread.
 */
package com.talrabex.music.car.search.result.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.biz.playing.search.net.NetSearchResultGroup
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.biz.playing.search.result.GetSearchResult
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.search.report.SearchResultReportInfo
import com.talrabex.music.car.search.report.SearchResultWrapper
import com.talrabex.music.car.search.result.adapter.UiSearchGroup
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger

import java.util.UUID

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAllRepo(private val coroutineScope: CoroutineScope) : BaseSearchRepo("all") {

    /**
     * Holds the running search so a new call can cancel it; once cancelled, withContext throws on
     * return and the older result is never assigned.
     */
    private var searchAllJob: Job? = null

    /**
     * Nulling the result fires its observer, which sets Error and null tabs; searchAll overwrites
     * the state with Loading right after.
     */
    override fun reset() {
        searchAllResult = null
        searchAllInfo = SearchResultReportInfo.EMPTY
    }

    fun searchAll(
        keyword: String,
        searchMethod: NetSearchMethod,
        enterMethod: String,
        requestId: String,
        eventContext: EventContext
    ) {
        CubeLogger.d(logTag, "searchAll(), keyword: $keyword, searchMethod: $searchMethod")
        searchAllJob?.cancel()
        searchAllJob = coroutineScope.launch(Dispatchers.Main) {
            reset()

            // 状态更新 loading
            pageState = PageState.Loading

            // 进行搜索
            val wrapper = withContext(Dispatchers.IO) {
                performSearchAll(
                    keyword,
                    searchMethod,
                    UUID.randomUUID().toString(),
                    enterMethod,
                    requestId,
                    eventContext
                )
            }

            // 更新搜索埋点
            if (wrapper != null) {
                // On failure the info stays EMPTY from reset(), and the null result assigned next
                // produces the Error state.
                searchAllInfo = wrapper.info
            }

            // 更新搜索结果
            searchAllResult = wrapper?.result

        }
    }

    /**
     * 进行搜索
     */
    private suspend fun performSearchAll(
        keyword: String,
        searchMethod: NetSearchMethod,
        searchId: String,
        enterMethod: String,
        requestId: String,
        eventContext: EventContext
    ): SearchResultWrapper? {
        // Any Throwable from the request is logged and mapped to null, which the caller turns into
        // the Error state.
        return try {
            CubeLogger.d(logTag, "performSearchAll() start, keyword: $keyword, searchMethod: $searchMethod")

            // The same fresh searchId fills two arguments of performSearch.
            val result = performSearch(
                keyword,
                NetSearchType.SearchTypeAll,
                "0",
                searchId,
                searchMethod,
                enterMethod,
                searchId,
                requestId,
                eventContext
            )

            CubeLogger.d(logTag, "performSearchAll() success" +
                    "\n\tresult: ${result?.result?.data?.resultGroups?.fold("") { acc, nsrg -> "$acc, ${nsrg.id}:${nsrg.data?.size ?: 0}"}}" +
                    "\n\tinfo: ${result?.info}")

            result
        } catch (ex: Throwable) {
            CubeLogger.e(logTag, "performSearchAll() error: ${ex.message}")
            null
        }
    }

    /**
     * Page state is Error for null, Empty when the groups are null or empty, otherwise Success.
     * The groups LiveData changes only for a non-null result, so it keeps the previous list after
     * reset().
     */
    private var searchAllResult: GetSearchResult? by Delegates.observable<GetSearchResult?>(null) { _, ov, nv ->
        // log
        CubeLogger.d(logTag, "update searchResult: ${nv?.data?.resultGroups?.size}")

        // 更新页面状态
        pageState =
            if (nv == null) PageState.Error() else if (nv.data.resultGroups.isNullOrEmpty()) PageState.Empty() else PageState.Successful.Success

        // 更新Tabs数据
        _tabsLiveData.value = nv?.data?.let { data ->
            val tabs = mutableListOf(SearchConst.tabIdAll)
            // Tabs always start with tabIdAll, followed by the group ids known to tabIdToName in
            // their returned order; for example, ids [a, b, null] with only a as a key give
            // [tabIdAll, a]. A null id becomes "", which is kept only if "" is a key.
            data.resultGroups?.map { it.id ?: "" }
                ?.filter { it in SearchConst.tabIdToName.keys }?.takeIf { it.isNotEmpty() }
                ?.let { tabs.addAll(it) }
            tabs
        }

        // update result which contains in validGroupIds
        nv?.data?.resultGroups?.filter {
            it.id in SearchConst.validSearchGroupIds
        }?.let { _searchResultGroupsLiveData.value = it }
    }

    private val _searchAllInfoLiveData = MutableLiveData<SearchResultReportInfo>()
    val searchAllInfoLiveData: LiveData<SearchResultReportInfo> = _searchAllInfoLiveData
    var searchAllInfo: SearchResultReportInfo by Delegates.observable(SearchResultReportInfo.EMPTY) { _, ov, nv ->
        CubeLogger.d(logTag, "update searchAllInfo: $nv")
        _searchAllInfoLiveData.value = nv
    }
        private set

    private val _pageStateLiveData = MutableLiveData<PageState>()
    val pageStateLiveData: LiveData<PageState> = _pageStateLiveData

    /**
     * The observer does not fire on the initial value, so pageStateLiveData stays empty until the
     * first assignment.
     */
    var pageState: PageState by Delegates.observable<PageState>(PageState.Loading) { _, ov, nv ->
        CubeLogger.d(logTag, "update pageState, ov: $ov, nv: $nv")
        _pageStateLiveData.value = nv
    }
        private set

    private val _tabsLiveData = MutableLiveData<List<String>>()
    val tabsLiveData: LiveData<List<String>>
        get() = _tabsLiveData

    private val _searchResultGroupsLiveData = MutableLiveData<List<NetSearchResultGroup>>()
    /**
     * searchAllInfo is read when each list is emitted; searchAll assigns the info before the
     * result, so each group carries the info from the same search.
     */
    val searchResultGroupsLiveData: LiveData<List<UiSearchGroup>> =
        _searchResultGroupsLiveData.map { list ->
            list.map {
                UiSearchGroup(it, searchAllInfo)
            }
        }

    fun getSearchRelateInfo(): String? {
        return searchAllResult?.data?.extra?.searchRelatedInfo
    }

    /**
     * Returns an empty list before the first result and after reset(), because reset() sets the
     * tabs value to null.
     */
    fun getTabs(): List<String> {
        return tabsLiveData.value ?: listOf()
    }

}
