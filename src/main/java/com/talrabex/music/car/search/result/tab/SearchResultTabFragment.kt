/*
 * Shows the horizontal row of search result tabs and keeps it in step with the shared search view
 * model. The fragment inflates its binding in onCreateView, then onViewCreated attaches the
 * adapter and starts observing. Either the repository's tab list or the selected index can change,
 * and each change rebuilds every UiSearchTab and submits the list to SearchTabAdapter. A tap on a
 * tab writes its position back to the view model.
 */
package com.talrabex.music.car.search.result.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.navGraphViewModels
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.recycler.DividerDifferentVH
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchFragmentResultTabBinding
import com.talrabex.music.car.search.result.SearchCoreViewModel
import com.talrabex.music.car.search.result.repo.SearchAllRepo
import com.talrabex.music.service.core.log.CubeLogger

/**
 * 搜索结果-tab
 */
internal class SearchResultTabFragment : BaseFragment() {
    companion object {
        private const val TAG = "Soda_Search__SearchResultTabFragment"
    }

    private var _binding: SearchFragmentResultTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null.
     */
    private val binding: SearchFragmentResultTabBinding get() = _binding!!

    // View model scoped to the search nav graph of the activity's nav host fragment, cached after first access
    private val vmSearch: SearchCoreViewModel by object : Lazy<SearchCoreViewModel> {
        private var cached: SearchCoreViewModel? = null

        override fun isInitialized(): Boolean = cached != null

        // Needs an attached activity whose nav host still has the navigation_search_flow graph on
        // its back stack, or the lookup throws.
        override val value: SearchCoreViewModel
            get() = cached ?: requireActivity()
                .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
                .getFragment<Fragment>()
                .navGraphViewModels<SearchCoreViewModel>(R.id.navigation_search_flow)
                .value
                .also { cached = it }
    }
    private val searchAllRepo: SearchAllRepo get() = vmSearch.searchAllRepo

    private val tabAdapter: SearchTabAdapter by lazy {
        SearchTabAdapter { position, _, data ->
            CubeLogger.d(
                TAG,
                "SearchTabAdapter.onItemClick(), position: $position, data: ${data.name}"
            )
            // The callback only stores the index; highlighting changes when
            // selectedTabIndexLiveData emits and initObserve rebuilds the list.
            vmSearch.selectedTabIndex = position
        }
    }

    private fun initObserve() {
        // Both sources ignore their emitted value and rebuild from current state, so the list is
        // correct whichever source fires. For example, tabs [a, b, c] with index 1 give three
        // items and only b has isSelected true.
        val tabsData = MediatorLiveData<List<UiSearchTab>>()
        val getTabs = {
            searchAllRepo.getTabs().mapIndexed { index, tabId ->
                UiSearchTab(requireContext(), tabId, index == vmSearch.selectedTabIndex)
            }
        }
        tabsData.addSource(searchAllRepo.tabsLiveData) {
            tabsData.value = getTabs()
        }
        tabsData.addSource(vmSearch.selectedTabIndexLiveData) {
            tabsData.value = getTabs()
        }
        // Tied to viewLifecycleOwner, so the observation ends with the view, and a fresh mediator
        // is built on each onViewCreated.
        tabsData.observe(viewLifecycleOwner) {
            tabAdapter.submitList(it)
        }
    }

    private fun initView() {
        binding.rvSearchResultTab.apply {
            // With no animator, submitList swaps the selected and unselected rows without change
            // animations.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = tabAdapter
            addItemDecoration(
                DividerDifferentVH(
                    0,
                    requireContext().resources.getDimensionPixelSize(com.talrabex.music.car.search.R.dimen.search_tab_divider_horizontal_half)
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentResultTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // tabAdapter is a fragment field that outlives the view, so it is detached here to drop
        // the RecyclerView's reference to it.
        binding.rvSearchResultTab.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

}
