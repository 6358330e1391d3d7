/*
 * Hosts the search result screen: a page-state view for loading and error states, plus a nested
 * navigation container that swaps between the all, music, artist and playlist result fragments. It
 * shares the search view model with the outer search flow and shows the content group only when
 * the all-results page state is successful. Each selected tab index is turned into a navigation to
 * that tab's destination, and retry re-runs the latest all-results search.
 */
package com.talrabex.music.car.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.search.databinding.SearchFragmentResultBinding
import com.talrabex.music.car.search.result.repo.SearchAllRepo
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger

class SearchResultFragment : BaseFragment() {
    companion object {
        private const val TAG = "Soda_Search__SearchResultFragment"
    }

    private var _binding: SearchFragmentResultBinding? = null

    // 从导航宿主 Fragment 的搜索流程导航图中获取共享的 ViewModel
    private val vmSearch: SearchCoreViewModel by object : Lazy<SearchCoreViewModel> {
        private var cached: SearchCoreViewModel? = null

        override val value: SearchCoreViewModel
            get() {
                return cached ?: requireActivity()
                    .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
                    .getFragment<Fragment>()
                    .navGraphViewModels<SearchCoreViewModel>(R.id.navigation_search_flow)
                    .value
                    .also { cached = it }
            }

        override fun isInitialized(): Boolean = cached != null
    }
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val searchAllRepo: SearchAllRepo get() = vmSearch.searchAllRepo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

    /**
     * 获取 TAB 对应的 nav ID
     */
    @IdRes
    private fun getTabNavIdById(tabId: String?): Int {
        // Null or unrecognised ids fall back to the all-results tab, e.g. index 0 before tabs load
        // gives a null id and the all fragment.
        return if (tabId == SearchConst.tabIdMusic) {
            R.id.searchResultMusicFragment
        } else if (tabId == SearchConst.tabIdArtist) {
            R.id.searchResultArtistFragment
        } else if (tabId == SearchConst.tabIdPlaylist) {
            R.id.searchResultPlaylistFragment
        } else {
            R.id.searchResultAllFragment
        }
    }

    private fun initObserve() {
        searchAllRepo.pageStateLiveData.observe(viewLifecycleOwner) {
            // Content stays hidden in every state other than Successful, while the page-state view
            // renders the state itself.
            binding.gSearchResultContent.isVisible = it is PageState.Successful
            binding.psvSearchResultRoot.applyState(it)
        }
        // LiveData hands its current value to a new observer, so after the view is recreated the
        // selected tab is navigated to again; nothing fires before any index has been set.
        vmSearch.selectedTabIndexLiveData.observe(viewLifecycleOwner) {
            val tabId = vmSearch.selectedTabId
            CubeLogger.d(TAG, "onTabSelectChanged: $tabId")
            switchTab(getTabNavIdById(tabId))
        }
    }

    private fun initView() {
        binding.psvSearchResultRoot.setOnRetryListener {
            // Uses the event context found for this fragment, or a new one when none is found.
            vmSearch.retrySearchAll(findEventContext() ?: EventContext.create())
        }
    }

    private fun switchTab(@IdRes tabNavId: Int) {
        val navController = binding.fcvSearchResultContainer.findNavController()
        val navGraph = navController.graph
        // Popping to the start destination with saved state and restoring the target's saved state
        // lets each tab keep its own state, and single top stops repeated selection from stacking
        // copies.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(
                navGraph.findStartDestination().id,
                inclusive = false,
                saveState = true
            )
            .build()
        // navigate throws IllegalArgumentException when the id is not a destination in the current
        // graph; catching it prints the trace instead of crashing.
        try {
            navController.navigate(tabNavId, bundleOf(), navOptions)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
