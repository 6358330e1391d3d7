/*
 * Plain data holder that pairs a search type string with an optional list of keywords.
 */
package com.talrabex.music.car.service.api.search.data

data class SearchRequest(
    val type: String,
    val keyword: List<String>?,
)
