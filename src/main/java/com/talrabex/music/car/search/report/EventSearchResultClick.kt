package com.talrabex.music.car.search.report

import json.JsonField
import json.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

/**
 *[点击事件] 搜索结果Item
 */
class EventSearchResultClick(
    @JsonField @JsonName("query") val query: String,
    @JsonField @JsonName("search_result_id") val searchResultId: String,
    @JsonField @JsonName("search_result_type") val searchResultType: String,
    @JsonField @JsonName("rank") val rank: Int
) : BaseEvent("search_result_click") {
    /**
     * Built by obtainEventClick, which passes the item's position as rank and also fills channel
     * and the search ids.
     */
    init {
        page = Page("search")
        sceneName = Scene("search")
    }
}
