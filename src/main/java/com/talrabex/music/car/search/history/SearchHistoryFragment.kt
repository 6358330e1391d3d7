/*
 * Shows the search history as a grid whose column count comes from the RecyclerView's measured
 * width. It lets the user re-run a past query, or clear the history after confirming a dialog. The
 * three view models are looked up lazily from the search navigation graph of the nav host
 * fragment, so they are shared with the rest of that graph rather than owned by this fragment.
 * History and page state flow from SearchHistoryViewModel LiveData into the adapter and the
 * page-state view, and onResume asks for a reload each time. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.talrabex.music.car.search.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.dialog.CommonDialog
import com.talrabex.music.car.common.ui.pagestate.PageState
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchFragmentHistoryBinding
import com.talrabex.music.car.search.input.SearchInputViewModel
import com.talrabex.music.car.search.report.EventSearchSectionShow
import com.talrabex.music.car.search.result.SearchCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchHistoryFragment : BaseFragment() {

    // ViewModels are scoped to the search navigation graph of the host fragment
    private val vmInput: SearchInputViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Finds the nav host fragment by id in the activity, so this only resolves while the
        // fragment is attached and the activity layout holds nav_host_fragment; the NONE lazy mode
        // leaves access unsynchronized, so it is meant for the main thread.
        requireActivity().requireViewById<FragmentContainerView>(R.id.nav_host_fragment).getFragment<Fragment>()
            .navGraphViewModels<SearchInputViewModel>(R.id.navigation_search_flow).value
    }

    private val vmHistory: SearchHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().requireViewById<FragmentContainerView>(R.id.nav_host_fragment).getFragment<Fragment>()
            .navGraphViewModels<SearchHistoryViewModel>(R.id.navigation_search_flow).value
    }

    private val vmSearch: SearchCoreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().requireViewById<FragmentContainerView>(R.id.nav_host_fragment).getFragment<Fragment>()
            .navGraphViewModels<SearchCoreViewModel>(R.id.navigation_search_flow).value
    }


    private val historyAdapter by lazy {
        // A tap first tells the input view model that a full search started with the entry's text.
        // It then runs that search with the HISTORY method and the "click" source, using the event
        // context found for this fragment or a new one when none is found.
        SearchHistoryAdapter { position, _, item ->
            CubeLogger.d(TAG,"SearchHistoryAdapter.onItemClick(), position: $position, data: ${item.text}")
            vmInput.onSearchAllTriggered(item.text)
            vmSearch.searchAll(item.text,NetSearchMethod.HISTORY,"click","",findEventContext() ?: EventContext.create())
        }
    }


    private var _binding: SearchFragmentHistoryBinding? = null
    /**
     * Throws when read outside the view lifecycle, because onDestroyView sets the backing field to
     * null.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is held by the fragment across view recreations, so it is detached from the
        // RecyclerView being destroyed; the layout manager is cleared too, and initView builds a
        // new one for the next view.
        binding.rvSearchHistory.run {
            layoutManager = null
            adapter = null
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the history every time the screen resumes, not only when the view is first
        // created.
        vmHistory.updateSearchHistory()
        reportService.reportEvent(findEventContext() ?: EventContext.create(), EventSearchSectionShow())
    }

    private fun initView() {
        binding.rvSearchHistory.run {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = historyAdapter
            // The layout manager is set inside a coroutine because createGridLayoutManager
            // suspends until the view has a width; until then the RecyclerView has an adapter but
            // no layout manager. The coroutine uses the view lifecycle scope, so it is cancelled
            // if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The lookup reads the adapter's current list at call time, so span sizes follow
                // the most recently submitted list; positions out of range give null.
                layoutManager = createGridLayoutManager { position ->
                    historyAdapter.currentList.getOrNull(position)
                }
            }
        }

        binding.btnSearchHistoryClear.setDebounceOnClickListener {
            // Clearing happens only when the suspending dialog returns true; updateSearchHistory
            // then reloads, so the observers receive the emptied list.
            viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main){
                val res = CommonDialog.dialog(
                    requireActivity(),
                    requireContext().getString(R.string.search_str_history_clear_dialog_title),
                    requireContext().getString(R.string.search_str_history_clear_dialog_msg)
                )

                if(res){
                    vmHistory.clearSearchHistory()
                    vmHistory.updateSearchHistory()
                }
            }
        }

        binding.psvSearchHistory.setTextEmptyTitle(resources.getString(R.string.search_str_empty_history_title))
        binding.psvSearchHistory.setTextEmptySubtitle(resources.getString(R.string.search_str_empty_history_subtitle))
    }



    private fun initObserve() {
        vmHistory.pageState.observe(viewLifecycleOwner){ state ->
            binding.psvSearchHistory.applyState(state)
            // The content group is visible only in the Successful state; every other state leaves
            // the screen to the page-state view, which also shows the empty-history texts set in
            // initView.
            binding.gSearchHistoryContent.isVisible = state is PageState.Successful
        }
        vmHistory.history.observe(viewLifecycleOwner) {
            historyAdapter.submitList(it)
        }
    }

    /**
     * The span count is the number of whole unit widths that fit the measured width, checked every
     * 10 ms until it is positive. For example, a 1000 px list with a 240 px unit gives 1000 / 240
     * = 4 columns. SearchHistorySpanSizeLookup receives the unit, the count and the item getter.
     */
    private suspend fun createGridLayoutManager(getItem: (position: Int) -> UiSearchHistory?): GridLayoutManager {
        // 为了确定 RecyclerView 的宽度，必须在其宽度大于 0 时才设置 spanCount
        while (binding.rvSearchHistory.width <= 0) delay(10)
        val spanUnit = requireContext().resources.getDimensionPixelSize(R.dimen.search_history_unit_width)
        val spanCount = binding.rvSearchHistory.width / spanUnit
        val layoutManager = GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = SearchHistorySpanSizeLookup(requireContext(), spanUnit, spanCount, getItem)
        CubeLogger.d(TAG,"GridLayoutManagerSpanCount: $spanCount")
        return layoutManager
    }

    companion object {
        private const val TAG = "Soda_Search__SearchHistoryFragment"
    }

}
