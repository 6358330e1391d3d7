/*
 * Picks a ViewModel factory: the producer's result if one is given, otherwise the default factory
 * of the back stack entry, resolving that entry only in this fallback.
 */
package com.talrabex.music.car.search.body

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class SearchFactoryProvider(
  private val producer: (() -> ViewModelProvider.Factory)? = null,
  private val entry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return producer?.invoke() ?: entry.value.defaultViewModelProviderFactory
  }
}
