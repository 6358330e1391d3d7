/*
 * Hands out the search result screen's navigation actions, each forwarding to the search body
 * flow's directions so both return the same NavDirections.
 */
package com.talrabex.music.car.search.result

import androidx.navigation.NavDirections

import com.talrabex.music.car.search.NavigationSearchBodyFlowDirections

/**
 * The private constructor means these actions are only reached through the companion object.
 */
class SearchResultFragmentDirections private constructor() {
  companion object {
    fun actionEnterHistory(): NavDirections = NavigationSearchBodyFlowDirections.actionEnterHistory()

    fun actionEnterSuggestion(): NavDirections = NavigationSearchBodyFlowDirections.actionEnterSuggestion()

    fun actionEnterResult(): NavDirections = NavigationSearchBodyFlowDirections.actionEnterResult()
  }
}
