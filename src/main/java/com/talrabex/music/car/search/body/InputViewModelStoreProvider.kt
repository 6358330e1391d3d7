/*
 * Exposes the ViewModelStore of a lazily resolved back stack entry; the entry is looked up on the
 * first invocation.
 */
package com.talrabex.music.car.search.body

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class InputViewModelStoreProvider(
  private val entry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = entry.value.viewModelStore
}
