/*
 * Loads search history from the ISearchService obtained through ILunaClient, turns it into display
 * rows and publishes them with a page state for the history tab. updateSearchHistory reads on the
 * IO dispatcher, then sets both LiveData values on the main thread, history first and page state
 * second. clearSearchHistory calls the service on the caller's thread and does not refresh the
 * published list.
 */
package com.talrabex.music.car.search.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.search.ISearchService
import com.talrabex.biz.playing.search.SearchHistory
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 搜索历史 Tab
 */
class SearchHistoryViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "Soda_Search__SearchHistoryViewModel"
    }

    private val searchService: ISearchService by lazy {
        ILunaClient.inst().get(ISearchService::class.java)
    }

    // LiveData
    private val _pageState: MutableLiveData<PageState> = MutableLiveData(PageState.Empty())
    val pageState: LiveData<PageState> = _pageState
    private val _history: MutableLiveData<List<UiSearchHistory>> = MutableLiveData()
    val history: LiveData<List<UiSearchHistory>> = _history

    /**
     *  获取搜索历史记录并更新UI
     */
    fun updateSearchHistory() {
        viewModelScope.launch(Dispatchers.Main) {
            // Blank entries are dropped and the rest are ordered newest first; for example, times
            // 5, 9, 7 come out as 9, 7, 5.
            val historyList = withContext(Dispatchers.IO) {
                getSearchHistory()
                    .filter {
                        it.content.isNotBlank()
                    }
                    .sortedByDescending {
                        it.latestSearchTime
                    }
                    .map {
                        UiSearchHistory(it)
                    }
            }
            _history.value = historyList
            // Success only when at least one non-blank entry remains, otherwise Empty.
            _pageState.value =
                if (historyList.isNotEmpty()) PageState.Successful.Success else PageState.Empty()
        }
    }

    /**
     * 获取搜索历史
     */
    private fun getSearchHistory(): List<SearchHistory.Word> {
        return try {
            CubeLogger.e(TAG, "getSearchHistory() start")
            val result = searchService.getSearchHistory()
            CubeLogger.e(
                TAG,
                "getSearchHistory() success, result: ${result.map { "${it.content}_${it.latestSearchTime}" }}"
            )
            result
        } catch (e: Throwable) {
            CubeLogger.e(TAG, "getSearchHistory() error: ${e.message}")
            emptyList()
        }
    }

    /**
     * 清除搜索历史
     */
    fun clearSearchHistory() {
        try {
            CubeLogger.d(TAG, "clearSearchHistory() start")
            searchService.cleanSearchHistory()
            CubeLogger.d(TAG, "clearSearchHistory() success")
        } catch (e: Throwable) {
            CubeLogger.e(TAG, "clearSearchHistory() error: ${e.message}")
        }
    }

    override fun onCleared() {
        super.onCleared()
        CubeLogger.d(TAG, "onCleared()")
    }
}
