/*
 * Builds the show event for a trending or suggested word, with its position, text, the raw query,
 * impr_id and group_id, sent under the given Gson keys.
 */
package com.talrabex.music.car.search.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.Page

/**
 * The defaulted parameters come before the required ones, so a caller who keeps the defaults must
 * pass the later arguments by name.
 */
class EventSearchTrendingWordsShow(
    @Expose @SerializedName("search_position") val searchPosition: String = "search",
    @Expose @SerializedName("words_source") val wordsSource: String = "sug",
    @Expose @SerializedName("words_position") val wordsPosition: Int,
    @Expose @SerializedName("words_content") val wordsContent: String,
    @Expose @SerializedName("raw_query") val rawQuery: String,
    @Expose @SerializedName("impr_id") val imprId: String,
    @Expose @SerializedName("group_id") val groupId: String
): BaseEvent("trending_words_show") {
    /**
     * Only page is set here, so sceneName stays as BaseEvent leaves it.
     */
    init {
        page = Page("search")
    }
}
