/*
 * Carries the query, how a search was entered and made, and its search, session and request ids.
 * EMPTY sets every field to an empty string.
 */
package com.talrabex.music.car.search.report

data class SearchResultReportInfo(
    val query: String,
    val enterMethod: String,
    val searchMethod: String,
    val searchId: String,
    val searchSessionId: String,
    val requestId: String
) {
    companion object {
        val EMPTY = SearchResultReportInfo("", "", "", "", "", "")
    }
}
