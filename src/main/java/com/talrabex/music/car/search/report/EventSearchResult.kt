/*
 * Builds the search_result event from the query, how the search was entered and its outcome, using
 * values from the SEARCH_ENTER_METHOD_* and SEARCH_STATUS_* constants, on page and scene search.
 */
package com.talrabex.music.car.search.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

/**
 * 搜索结果
 */
class EventSearchResult(
    @Expose @SerializedName("query") val query: String,
    @Expose @SerializedName("enter_method") val enterMethod: String,
    @Expose @SerializedName("search_status") val searchStatus: String
): BaseEvent("search_result") {
    init {
        page = Page("search")
        sceneName = Scene("search")
    }
}
