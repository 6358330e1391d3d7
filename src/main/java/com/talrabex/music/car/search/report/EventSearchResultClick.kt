/*
 * Builds the click event for one search result item, with query, item id, type name and rank as
 * Gson fields, on page and scene search. obtainEventClick in SearchReportExt creates it from a
 * UiSearchItem and also fills channel and the search ids.
 */
package com.talrabex.music.car.search.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

/**
 *[点击事件] 搜索结果Item
 */
class EventSearchResultClick(
    @Expose @SerializedName("query") val query: String,
    @Expose @SerializedName("search_result_id") val searchResultId: String,
    @Expose @SerializedName("search_result_type") val searchResultType: String,
    @Expose @SerializedName("rank") val rank: Int
) : BaseEvent("search_result_click") {
    init {
        page = Page("search")
        sceneName = Scene("search")
    }
}
