/*
 * Forwards the history screen's navigation actions to NavigationSearchBodyFlowDirections for the
 * suggestion, result and history destinations. The private constructor leaves only the companion
 * functions usable.
 */
package com.talrabex.music.car.search.history

import androidx.navigation.NavDirections
import com.talrabex.music.car.search.NavigationSearchBodyFlowDirections

class SearchHistoryFragmentDirections private constructor() {
    companion object {
        fun actionEnterSuggestion(): NavDirections =
            NavigationSearchBodyFlowDirections.actionEnterSuggestion()

        fun actionEnterResult(): NavDirections =
            NavigationSearchBodyFlowDirections.actionEnterResult()

        fun actionEnterHistory(): NavDirections =
            NavigationSearchBodyFlowDirections.actionEnterHistory()
    }

}
