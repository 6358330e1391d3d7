/*
 * Resolves SearchSuggestionViewModel on first access from the ViewModelStore of the
 * navigation_search_flow back stack entry, reached via the nav host fragment inside the activity,
 * and keeps it in cached. Because the owner is the graph entry rather than the calling fragment,
 * the instance outlives that fragment's view. Accessing it before the fragment has an activity, or
 * when the graph is not on the back stack, throws.
 */
package com.talrabex.music.car.search.suggestion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.talrabex.music.car.search.R

/**
 * 使用导航图的 ViewModel，与同图下所有页面共享。
 * @param thisFragment 宿主 Fragment。
 */
class VmSuggestionLazy(private val thisFragment: Fragment)
    : Lazy<SearchSuggestionViewModel> {
    private var cached: ViewModel? = null

    override val value: SearchSuggestionViewModel
        get() {
            if (cached == null) {
                val navHostFragment =
                    thisFragment.requireActivity()
                        .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
                        .getFragment<Fragment>()
                // Lazy so the entry is looked up only when createViewModelLazy calls a producer,
                // and only once for both producers.
                val backStackEntry by lazy {
                    navHostFragment.findNavController()
                        .getBackStackEntry(R.id.navigation_search_flow)
                }

                cached = navHostFragment.createViewModelLazy(
                    SearchSuggestionViewModel::class,
                    {
                        backStackEntry.viewModelStore
                    },
                    factoryProducer = {
                        backStackEntry.defaultViewModelProviderFactory
                    }
                ).value
            }

            return cached as SearchSuggestionViewModel
        }

    /**
     * Becomes true after the first successful read of value and stays true.
     */
    override fun isInitialized(): Boolean = cached != null
}
