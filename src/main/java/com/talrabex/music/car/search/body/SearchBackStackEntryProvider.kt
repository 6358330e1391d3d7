/*
 * Returns, when invoked, the given graph's back stack entry from the fragment's NavController; the
 * lookup throws if that graph is not currently on the back stack.
 */
package com.talrabex.music.car.search.body

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class SearchBackStackEntryProvider(
  private val fragment: Fragment,
  private val navGraphId: Int
) : () -> NavBackStackEntry {
  override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
