package com.talrabex.music.car.search.report

import json.JsonField
import json.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

/**
 * 搜索结果
 */
class EventSearchResult(
    @JsonField @JsonName("query") val query: String,
    @JsonField @JsonName("enter_method") val enterMethod: String,
    @JsonField @JsonName("search_status") val searchStatus: String
): BaseEvent("search_result") {
    /**
     * enterMethod takes a SEARCH_ENTER_METHOD_* value and searchStatus takes a SEARCH_STATUS_*
     * value from SearchReportConsts.
     */
    init {
        page = Page("search")
        sceneName = Scene("search")
    }
}
