/*
 * Builds argument-free navigation directions for the three search body destinations; each one
 * wraps a single action id in ActionOnlyNavDirections, ready to hand to a NavController.
 */
package com.talrabex.music.car.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationSearchBodyFlowDirections private constructor() {

  companion object {

    fun actionEnterHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_enterHistory)

    fun actionEnterResult(): NavDirections = ActionOnlyNavDirections(R.id.action_enterResult)

    fun actionEnterSuggestion(): NavDirections =
      ActionOnlyNavDirections(R.id.action_enterSuggestion)
  }
}
