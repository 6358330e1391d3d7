/*
 * Turns a suggestion response that may be null into display lists; a null response or null sugs
 * gives an empty list.
 */
package com.talrabex.music.car.search.suggestion

import android.content.Context
import com.talrabex.biz.playing.search.net.QuerySugResponseData

/**
 * Entries whose suggestion text is null are dropped.
 */
val QuerySugResponseData?.readability: List<String>
  get() = this?.sugs?.mapNotNull { it.suggestion } ?: emptyList()

fun QuerySugResponseData?.obtainSuggestionsUiItem(
  context: Context,
  keyword: String
): List<UiSearchSuggestion> {
  return this?.sugs?.mapIndexed {i, suggestion ->
    UiSearchSuggestion(context, suggestion, keyword, i == 0)
  } ?: emptyList()
}
