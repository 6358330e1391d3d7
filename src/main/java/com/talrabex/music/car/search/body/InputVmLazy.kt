/*
 * Lazily obtains the SearchInputViewModel kept in the search flow graph's back stack entry, so
 * fragments resolving it this way share one instance while that graph stays on the back stack. On
 * first access it takes the fragment shown in the activity's main nav host and resolves the graph
 * entry through that fragment's NavController. It then builds the model from the entry's store and
 * default factory and caches it.
 */
package com.talrabex.music.car.search.body

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.input.SearchInputViewModel

class InputVmLazy(private val ownerFragment: Fragment) : Lazy<SearchInputViewModel> {

  /**
   * Null until the first access and never reset afterwards, so later accesses return the same
   * instance.
   */
  private var cache: SearchInputViewModel? = null

  override fun isInitialized(): Boolean = (cache != null)

  override val value: SearchInputViewModel
    get() {
      if (cache == null) {
        ownerFragment.apply {
          // Lookup starts from the activity's main nav host, not from ownerFragment, so the
          // activity view must already contain that container.
          val fcvNavHost = requireActivity().requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
          val fragment = fcvNavHost.getFragment<Fragment>()

          fragment.run {
            // A single lazy entry is shared by the store and factory providers, so the graph is
            // looked up at most once per resolution.
            val entry = lazy(
              InputBackStackEntryProvider(
                this,
                R.id.navigation_search_flow
              )::invoke
            )
            val store = InputViewModelStoreProvider(entry)
            cache = createViewModelLazy(
              SearchInputViewModel::class,
              store::invoke,
              factoryProducer = InputFactoryProvider(entry = entry)::invoke
            ).value
          }
        }
      }
      return cache!!
    }
}
