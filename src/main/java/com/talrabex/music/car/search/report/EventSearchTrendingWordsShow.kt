package com.talrabex.music.car.search.report

import json.JsonField
import json.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page

/**
 * Fields and defaults match EventSearchTrendingWordsClick, so change both together.
 */
class EventSearchTrendingWordsShow(
    @JsonField @JsonName("search_position") val searchPosition: String = "search",
    @JsonField @JsonName("words_source") val wordsSource: String = "sug",
    @JsonField @JsonName("words_position") val wordsPosition: Int,
    @JsonField @JsonName("words_content") val wordsContent: String,
    @JsonField @JsonName("raw_query") val rawQuery: String,
    @JsonField @JsonName("impr_id") val imprId: String,
    @JsonField @JsonName("group_id") val groupId: String
): BaseEvent("trending_words_show") {
    /**
     * Only page is set; sceneName stays unassigned here.
     */
    init {
        page = Page("search")
    }
}
