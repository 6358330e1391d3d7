/*
 * Fragment helpers for the search screens: an orientation check, and a lazy ViewModel provider
 * that scopes a ViewModel to the back stack entry of the search_flow navigation graph, found
 * through the activity's nav host, so fragments inside that graph get the same instance.
 */
package com.talrabex.music.car.search.common

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.talrabex.music.car.search.R

/**
 * Reads the activity's current configuration, so square or undefined orientations also return
 * false; requireActivity throws if the fragment is detached.
 */
fun Fragment.isScreenPortrait(): Boolean {
    val orientation = requireActivity().resources.configuration.orientation
    return orientation == Configuration.ORIENTATION_PORTRAIT
}

inline fun <reified VM : ViewModel> Fragment.moduleNavGraphViewModels(): Lazy<VM> =
    object : Lazy<VM> {
        private var cached: VM? = null
        override fun isInitialized(): Boolean = cached != null
        override val value: VM
            get() {
                // The first access resolves and caches the ViewModel, so later reads skip the
                // lookups and isInitialized turns true.
                if (cached == null) {
                    val navHostFragment: Fragment =
                        requireActivity().requireViewById<FragmentContainerView>(R.id.nav_host_fragment).getFragment<Fragment>()
                    val backStackEntry by lazy {
                        // getBackStackEntry throws IllegalArgumentException if the search flow
                        // graph is not on the back stack, so this must only be read while that
                        // flow is shown.
                        navHostFragment.findNavController().getBackStackEntry(R.id.navigation_search_flow)
                    }
                    cached = navHostFragment.createViewModelLazy(
                        VM::class,
                        { backStackEntry.viewModelStore },
                        factoryProducer = { backStackEntry.defaultViewModelProviderFactory }
                    ).value
                }
                return cached!!
            }
    }
