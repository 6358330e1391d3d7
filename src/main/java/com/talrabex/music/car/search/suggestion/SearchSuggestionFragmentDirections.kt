/*
 * Exposes the search-flow navigation actions for the suggestion screen by forwarding each call to
 * NavigationSearchBodyFlowDirections; the private constructor leaves only the companion functions
 * usable.
 */
package com.talrabex.music.car.search.suggestion

import androidx.navigation.NavDirections
import com.talrabex.music.car.search.NavigationSearchBodyFlowDirections

class SearchSuggestionFragmentDirections private constructor() {
  companion object {
    fun actionEnterHistory(): NavDirections = NavigationSearchBodyFlowDirections.actionEnterHistory()

    fun actionEnterResult(): NavDirections = NavigationSearchBodyFlowDirections.actionEnterResult()

    fun actionEnterSuggestion(): NavDirections =
        NavigationSearchBodyFlowDirections.actionEnterSuggestion()
  }
}
