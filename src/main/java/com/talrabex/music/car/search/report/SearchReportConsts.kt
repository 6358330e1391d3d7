/*
 * Holds the fixed strings reported in search event fields, grouped by the event they belong to.
 */
package com.talrabex.music.car.search.report

//---------事件: search_result------
const val SEARCH_ENTER_METHOD_LOAD = "load"
const val SEARCH_ENTER_METHOD_CLICK = "click"
const val SEARCH_ENTER_METHOD_CHANGE_TAB = "change_tab"
const val SEARCH_ENTER_METHOD_RETRY = "retry"

/**
 * Values for searchStatus of EventSearchResult.
 */
const val SEARCH_STATUS_SUCCESS = "success"
const val SEARCH_STATUS_FAIL = "fail"
const val SEARCH_STATUS_NO_RESULT = "no_result"

//---------事件: search_result_show, search_result_click------
const val SEARCH_CHANNEL_ARTIST = "artist"
/**
 * Values for channel, picked from an item's typeId by obtainEventClick and obtainEventShow.
 */
const val SEARCH_CHANNEL_TRACK = "track"
const val SEARCH_CHANNEL_PLAYLIST = "playlist"

//---------事件: search_section_show------
const val SEARCH_SECTION_HISTORY = "history"

//---------事件: trending_words_show，trending_words_click---------
const val SEARCH_WORDS_SOURCE_SUG = "sug"
