package com.talrabex.music.car.search.report

import json.JsonField
import json.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page

class EventSearchTrendingWordsClick(
    @JsonField @JsonName("search_position") val searchPosition: String = "search",
    @JsonField @JsonName("words_source") val wordsSource: String = "sug",
    @JsonField @JsonName("words_position") val wordsPosition: Int,
    @JsonField @JsonName("words_content") val wordsContent: String,
    @JsonField @JsonName("raw_query") val rawQuery: String,
    @JsonField @JsonName("impr_id") val imprId: String,
    @JsonField @JsonName("group_id") val groupId: String
): BaseEvent("trending_words_click") {
    /**
     * Only page is set here; sceneName is not assigned, unlike the search result events.
     */
    init {
        page = Page("search")
    }
}
