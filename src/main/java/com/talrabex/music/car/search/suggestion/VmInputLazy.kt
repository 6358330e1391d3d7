/*
 * Supplies SearchInputViewModel through a by-delegate, creating it on first read in the
 * ViewModelStore of the navigation_search_flow back stack entry instead of the fragment's own
 * store. The lookup goes through the activity's nav_host_fragment, so the first read needs the
 * fragment attached and that graph on the back stack, or it throws. Later reads return the cached
 * instance.
 */
package com.talrabex.music.car.search.suggestion

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.input.SearchInputViewModel

/**
 * 使用导航图的 ViewModel，与同图下所有页面共享。
 * @param thisFragment 宿主 Fragment。
 */
class VmInputLazy(private val thisFragment: Fragment)
    : Lazy<SearchInputViewModel> {
    private var cached: ViewModel? = null

    override val value: SearchInputViewModel
        get() {
            if (cached == null) {
                val navHostFragment =
                    thisFragment.requireActivity()
                        .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
                        .getFragment<Fragment>()
                // Resolved at most once, on the first call of either producer, so the store and
                // the factory come from the same entry.
                val backStackEntry by lazy {
                    navHostFragment.findNavController().getBackStackEntry(R.id.navigation_search_flow)
                }

                cached = navHostFragment.createViewModelLazy(
                    SearchInputViewModel::class,
                    { backStackEntry.viewModelStore },
                    factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
                ).value
            }

            return cached as SearchInputViewModel
        }

    override fun isInitialized(): Boolean = cached != null
}
