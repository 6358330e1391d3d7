/*
 * Holds the search state shared across the result screens. It keeps a lazily built all-results
 * repo and three vertical repos for tracks, artists and playlists, all bound to viewModelScope.
 * The latest query, method, request id and session id are read live from the all-results repo's
 * current info. The tab list that repo publishes is mirrored into an id-to-index map, so callers
 * pick tabs by id while observers react to an index pushed to LiveData.
 */
package com.talrabex.music.car.search.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.search.result.repo.SearchAllRepo
import com.talrabex.music.car.search.result.repo.VerticalSearchRepo
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.properties.Delegates

class SearchCoreViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "Soda_Search__SearchResultAllViewModel"
    }

    val searchAllRepo by lazy {
        SearchAllRepo(viewModelScope)
    }
    val verticalSearchRepoMusic: VerticalSearchRepo by lazy {
        VerticalSearchRepo(viewModelScope, NetSearchType.SearchTypeTrack)
    }
    val verticalSearchRepoArtist: VerticalSearchRepo by lazy {
        VerticalSearchRepo(viewModelScope, NetSearchType.SearchTypeArtist)
    }
    val verticalSearchRepoPlaylist: VerticalSearchRepo by lazy {
        VerticalSearchRepo(viewModelScope, NetSearchType.SearchTypePlaylist)
    }
    /**
     * Reading this list creates all three vertical repos, so reset builds even the ones never
     * used.
     */
    private val verticalRepos by lazy {
        listOf(verticalSearchRepoMusic, verticalSearchRepoArtist, verticalSearchRepoPlaylist)
    }

    /** tabId: index */
    private val mapTabIdToIndex: MutableMap<String, Int> = mutableMapOf()

    /** 最新查询的搜索词 */
    val latestSearchKeyword: String
        get() = searchAllRepo.searchAllInfo.query
    /**
     * Each read maps the repo's LiveData anew, so each caller gets a separate LiveData; null info
     * maps to an empty keyword.
     */
    val latestSearchKeywordLiveData: LiveData<String>
        get() = searchAllRepo.searchAllInfoLiveData
            .map {
                it?.query ?: ""
            }
    /** 最新查询的搜索方式 */
    val latestSearchMethod: NetSearchMethod
        get() = NetSearchMethod.of(searchAllRepo.searchAllInfo.searchMethod) ?: NetSearchMethod.INPUT
    val latestSearchAllRequestId: String
        get() = searchAllRepo.searchAllInfo.requestId
    /** 最新查询的搜索session id */
    val latestSearchSessionId: String
        get() = searchAllRepo.searchAllInfo.searchSessionId

    /** 当前选中的tab */
    private val _selectedTabIndexLiveData = MutableLiveData<Int>()
    val selectedTabIndexLiveData: LiveData<Int> = _selectedTabIndexLiveData
    /**
     * The callback runs on every assignment, even of the same index, so observers get notified
     * again; the initial 0 is never posted, so the LiveData stays empty until the first write.
     */
    var selectedTabIndex: Int by Delegates.observable(initialValue = 0) { _, ov, nv ->
        CubeLogger.d(TAG, "update selectedTabIndex, ov: $ov, nv: $nv")
        _selectedTabIndexLiveData.value = nv
    }
    val selectedTabId: String?
        get() {
            // Null when tabs are not loaded or the index is past their end, e.g. index 2 with two
            // tabs.
            return searchAllRepo.getTabs().getOrNull(selectedTabIndex)
        }

    init {
        // 构建TAB索引映射
        searchAllRepo.tabsLiveData.observeForever { tabs ->
            mapTabIdToIndex.clear()
            // For tabs [a, b] the map becomes a→0, b→1; a null list leaves it empty, and a
            // repeated id keeps its last index.
            mapTabIdToIndex.putAll(tabs.orEmpty().withIndex().map {
                it.value to it.index
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        CubeLogger.d(TAG, "onCleared()")
    }

    fun reset() {
        selectedTabIndex = 0
        searchAllRepo.reset()
        verticalRepos.forEach {
            it.reset()
        }
    }

    fun retrySearchAll(eventContext: EventContext) {
        // Replays the last keyword and method, with enter method "retry" and an empty request id;
        // an unknown method code falls back to INPUT.
        searchAll(latestSearchKeyword, latestSearchMethod, "retry", "", eventContext)
    }

    /** 搜索全部 */
    fun searchAll(
        keyword: String,
        searchMethod: NetSearchMethod,
        enterMethod: String,
        requestId: String,
        eventContext: EventContext
    ) {
        CubeLogger.d(TAG, "searchAll(), keyword: $keyword, searchMethod: $searchMethod")
        searchAllRepo.searchAll(
            keyword,
            searchMethod,
            enterMethod,
            requestId,
            eventContext
        )
    }

    fun selectTabById(tabId: String?) {
        // Returns without changing the selection when the id is null, not mapped, or its index is
        // outside the current tab list.
        selectedTabIndex = mapTabIdToIndex[tabId]?.takeIf {
            it in searchAllRepo.getTabs().indices
        } ?: return
    }
}
