/*
 * Runs paged searches for one result category (tracks, artists or playlists) and exposes the
 * growing result list, the page state and the has-more flag as LiveData. Each searchMore call
 * cancels any running request, fetches one page on the IO dispatcher with the pager's current
 * cursor, then updates the pager and appends items back on the main thread. reset clears the list
 * and pager and draws a new searchId, so later pages start a fresh search.
 */
package com.talrabex.music.car.search.result.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.ui.paging.FetchPager
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.search.result.data.UiSearchItem
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The name passed to the base class embeds searchType.value and is reused in the pager's name.
 */
class VerticalSearchRepo(
    private val coroutineScope: CoroutineScope,
    private val searchType: NetSearchType,
) : BaseSearchRepo("vertical_${searchType.value}") {

    private var searchJob: Job? = null
    private val pager by lazy { FetchPager("SearchPager_$name", "0") }

    private val _pageStateLiveData = MutableLiveData<PageState>()
    val pageStateLiveData: LiveData<PageState> = _pageStateLiveData
    /**
     * Each assignment is logged and pushed to the LiveData with setValue, so pageState must only
     * be set on the main thread.
     */
    var pageState: PageState by Delegates.observable(PageState.Loading) { _, ov, nv ->
        CubeLogger.d(logTag, "update pageState, ov: $ov, nv: $nv")
        _pageStateLiveData.value = nv
    }
        private set

    private val _listLiveData = MutableLiveData<List<UiSearchItem>>()
    val listLiveData: LiveData<List<UiSearchItem>> = _listLiveData
    val hasMoreLiveData: LiveData<Boolean> by lazy { pager.hasMoreLiveData }

    /**
     * Overwritten with the searchRelatedInfo of every page that returns data, so it reflects the
     * latest page, and it may become null.
     */
    var _searchRelateInfo: String? = ""
    val searchRelateInfo: String? get() = _searchRelateInfo
    val list: List<UiSearchItem> get() = listLiveData.value ?: listOf()

    /**
     * The same id goes with every page request until reset replaces it.
     */
    private var searchId: String by Delegates.observable(UUID.randomUUID().toString()) { _, _, _ ->
        CubeLogger.d(logTag, "searchId is reset")
    }

    override fun reset() {
        // Cancelling first keeps a page that is still loading from appending to the list cleared
        // below.
        searchJob?.cancel()
        pager.reset()
        searchId = UUID.randomUUID().toString()
        _listLiveData.value = listOf()
        _pageStateLiveData.value = PageState.Loading
    }

    fun searchMore(
        keyword: String,
        searchMethod: NetSearchMethod,
        enterMethod: String,
        searchSessionId: String,
        requestId: String,
        eventContext: EventContext,
    ) {
        // Once the pager reports no more pages, calls do nothing, including the first call if the
        // pager starts without more pages.
        if (!pager.hasMore)
            return
        // Only one page request runs at a time; a newer call drops the older one before it can
        // append.
        searchJob?.cancel()
        searchJob = coroutineScope.launch(Dispatchers.Main) {
            // Loading is shown only for the first page, so a loaded list stays visible while more
            // pages load.
            if (list.isEmpty()) pageState = PageState.Loading
            val resultWrapper = withContext(Dispatchers.IO) {
                performSearch(keyword, searchType, pager.cursor, searchId, searchMethod, enterMethod, searchSessionId, requestId, eventContext)
            }
            val response = resultWrapper?.result
            val results = response?.data
            val reportInfo = resultWrapper?.info
            if (results != null) {
                val extra = results.extra
                _searchRelateInfo = extra?.searchRelatedInfo
                // The cursor comes from the first result group whose id matches this search type,
                // ignoring case; other types or a missing group give null.
                val nextCursor = when (searchType) {
                    NetSearchType.SearchTypeTrack -> results.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdMusic.equals(it.id, ignoreCase = true) }?.nextCursor
                    NetSearchType.SearchTypeArtist -> results.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdArtist.equals(it.id, ignoreCase = true) }?.nextCursor
                    NetSearchType.SearchTypePlaylist -> results.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdPlaylist.equals(it.id, ignoreCase = true) }?.nextCursor
                    else -> null
                }
                pager.onUpdateCursor(nextCursor)
                val hasMore = when (searchType) {
                    NetSearchType.SearchTypeTrack -> results.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdMusic.equals(it.id, ignoreCase = true) }?.hasMore
                    NetSearchType.SearchTypeArtist -> results.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdArtist.equals(it.id, ignoreCase = true) }?.hasMore
                    NetSearchType.SearchTypePlaylist -> results.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdPlaylist.equals(it.id, ignoreCase = true) }?.hasMore
                    else -> null
                }
                pager.onUpdateHasMore(hasMore)
            } else {
                // No response: keep the current paging state
                pager.onUpdateCursor(pager.cursor)
                pager.onUpdateHasMore(pager.hasMore)
            }
            // New items are appended to the current list, so a failed or empty page adds nothing
            // and keeps earlier items.
            _listLiveData.value = list + (when (searchType) {
                NetSearchType.SearchTypeTrack -> resultWrapper?.let {
                    resultWrapper.result?.data?.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdMusic.equals(it.id, ignoreCase = true) }?.data?.map {
                        UiSearchItem(it, resultWrapper.info)
                    }
                }
                NetSearchType.SearchTypeArtist -> resultWrapper?.let {
                    resultWrapper.result?.data?.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdArtist.equals(it.id, ignoreCase = true) }?.data?.map {
                        UiSearchItem(it, resultWrapper.info)
                    }
                }
                NetSearchType.SearchTypePlaylist -> resultWrapper?.let {
                    resultWrapper.result?.data?.resultGroups?.firstOrNull { SearchConst.searchResultTypeIdPlaylist.equals(it.id, ignoreCase = true) }?.data?.map {
                        UiSearchItem(it, resultWrapper.info)
                    }
                }
                else -> null
            } ?: listOf())
            // For example, a null response on the first page gives Error and a response without
            // items gives Empty, but a failing third page after 20 loaded items still leaves
            // Success.
            pageState = if (list.isEmpty()) {
                if (resultWrapper == null) PageState.Error() else PageState.Empty()
            } else {
                PageState.Successful.Success
            }
        }
    }
}
