/*
 * Pairs a search result, which may be null, with its report info.
 */
package com.talrabex.music.car.search.report

import com.talrabex.biz.playing.search.result.GetSearchResult

data class SearchResultWrapper(
    val result: GetSearchResult?,
    val info: SearchResultReportInfo
)
