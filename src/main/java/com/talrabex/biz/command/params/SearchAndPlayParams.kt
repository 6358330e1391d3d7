/*
 * Pairs a search type with a keyword for a search-then-play command; each type carries a lowercase
 * string value.
 */
package com.talrabex.biz.command.params

import com.talrabex.biz.command.ICommandParams

/**
 * 搜索并播放参数
 */
data class SearchAndPlayParams(
    val searchType: SearchType,
    val keyword: String
) : ICommandParams {

    enum class SearchType(val value: String) {
        SONG_NAME("song_name"),
        ARTIST("artist"),
        ALBUM_NAME("album_name"),
        FUZZY_SEARCH("fuzzy_search");
    }

    override fun toDebugString(): String {
        // Quoting the keyword keeps empty or space-padded keywords visible in logs.
        return "SearchAndPlayParams(searchType=$searchType, keyword='$keyword')"
    }
}
