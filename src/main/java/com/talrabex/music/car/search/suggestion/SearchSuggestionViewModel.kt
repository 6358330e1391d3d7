/*
 * Loads query suggestions for a keyword and publishes them as LiveData. loadSuggestions cancels
 * any earlier request, runs the network query on the IO dispatcher and posts the response from the
 * main thread. A failed query posts null, and observers see only the result of the most recently
 * started load.
 */
package com.talrabex.music.car.search.suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.search.ISearchService
import com.talrabex.biz.playing.search.net.NetQuerySugRequest
import com.talrabex.biz.playing.search.net.QuerySugResponseData
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

class SearchSuggestionViewModel : BaseViewModel() {
  companion object {
    private const val TAG = "Soda_Search__SearchSuggestionViewModel"
  }
  /**
   * Holds the load in flight and is replaced on every loadSuggestions call.
   */
  private var sugJob: Job? = null



  private val searchService by lazy { ILunaClient.inst().get(ISearchService::class.java) }
  private val _suggestions = MutableLiveData<QuerySugResponseData?>()
  val suggestions: LiveData<QuerySugResponseData?>
    get() = _suggestions

  /**
   * Each assignment is logged with its old and new value.
   */
  var latestSearchSugRequestId: String by Delegates.observable(""){ _, ov, nv ->
    CubeLogger.d(TAG, "update latestSearchSugRequestId, ov: $ov, nv: $nv")
  }
    private set

  private suspend fun performLoadSuggestions(keyword: String): QuerySugResponseData? {
    return withContext(Dispatchers.IO){
      // Any throwable from the query, including an Rx error, becomes a logged null result.
      runCatching {
        CubeLogger.d(TAG, "performLoadSuggestions() start")
        val data = searchService.querySug(NetQuerySugRequest(keyword)).await()
        // Reset to empty after every successful query.
        latestSearchSugRequestId = ""
        // Computed only for the log line below.
        val result = data?.sugs
          ?.map { it.suggestion } ?: emptyList()
        CubeLogger.d(TAG, "performLoadSuggestions()  success, result: $result")
        return@withContext data
      }.getOrElse {
        CubeLogger.e(TAG, "performLoadSuggestions() error: ${it.message}")
        return@withContext null
      }
    }
  }

  fun loadSuggestions(keyword: String){
    CubeLogger.d(TAG, "loadSuggestions(), keyword: $keyword")
    // Cancelling first stops an earlier, slower request from posting over a newer one.
    sugJob?.cancel()
    sugJob = viewModelScope.launch(Dispatchers.Main){
      val result = performLoadSuggestions(keyword)
      // Running on the Main dispatcher allows setting value directly; a null value marks a failed
      // load.
      _suggestions.value = result
    }
  }

  override fun onCleared() {
    super.onCleared()
    CubeLogger.d(TAG, "onCleared()")
  }
}
