/*
 * Shows search suggestions for the keyword being typed and turns a tap on one into a full search.
 * Keyword changes from the input view model drive suggestion loading. The suggestion view model's
 * response is mapped into UI items for the adapter, and the adapter's show and click callbacks
 * report events and start the search. All three view models come from delegates scoped to the
 * search navigation graph, so other screens in that graph see the same instances.
 */
package com.talrabex.music.car.search.suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.map
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.search.databinding.SearchFragmentSuggestionBinding
import com.talrabex.music.car.search.input.SearchInputViewModel
import com.talrabex.music.car.search.report.EventSearchTrendingWordsClick
import com.talrabex.music.car.search.report.EventSearchTrendingWordsShow
import com.talrabex.music.car.search.result.SearchCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger

internal class SearchSuggestionFragment : BaseFragment() {
    companion object {
        private const val TAG = "Soda_Search__SearchSuggestionFragment"
    }

    private var _binding: SearchFragmentSuggestionBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private val vmInput: SearchInputViewModel by VmInputLazy(this)

    private val vmSuggestion: SearchSuggestionViewModel by VmSuggestionLazy(this)

    private val vmSearch: SearchCoreViewModel by VmSearchLazy(this)

    /**
     * Built once per fragment instance, so it outlives view recreation. The callbacks read
     * latestSearchSugRequestId when they run, not when the item was bound, and a null groupId is
     * reported as an empty string.
     */
    private val suggestionAdapter by lazy {
        // onItemShow only reports an impression. onItemClick records the search in the input view
        // model, runs a full search with the suggestion text tagged as a SUG click, then reports
        // the click. Where no event context is found, a fresh one from EventContext.CREATOR is
        // used.
        SearchSuggestionAdapter(
            onItemShow = { position, data ->
                CubeLogger.d(
                    TAG,
                    "SearchSuggestionAdapter.onItemShow(), position: $position, data: ${data.text}"
                )

                val event = EventSearchTrendingWordsShow(
                    wordsPosition = position,
                    wordsContent = data.text,
                    rawQuery = data.keyword,
                    imprId = vmSuggestion.latestSearchSugRequestId,
                    groupId = data.sug.groupId ?: ""
                )
                reportService.reportEvent(findEventContext() ?: EventContext.CREATOR.create(), event)
            },
            onItemClick = { position, _, data ->
                CubeLogger.d(
                    TAG,
                    "SearchSuggestionAdapter.onItemClick(), position: $position, data: ${data.text}"
                )
                vmInput.onSearchAllTriggered(data.text)
                vmSearch.searchAll(
                    keyword = data.text,
                    searchMethod = NetSearchMethod.SUG,
                    enterMethod = "click",
                    requestId = vmSuggestion.latestSearchSugRequestId,
                    eventContext = findEventContext() ?: EventContext.CREATOR.create(),
                )

                val click = EventSearchTrendingWordsClick(
                    wordsPosition = position,
                    wordsContent = data.text,
                    rawQuery = data.keyword,
                    imprId = vmSuggestion.latestSearchSugRequestId,
                    groupId = data.sug.groupId ?: "",
                )
                reportService.reportEvent(findEventContext() ?: EventContext.CREATOR.create(), click)
            }
        )
    }

    private fun initObserve() {
        // Every keyword emission asks for a new suggestion load, including the current value
        // delivered when observation starts.
        vmInput.inputKeywordLiveData.observe(viewLifecycleOwner) {
            vmSuggestion.loadSuggestions(it)
        }
        // Runs on each suggestion emission. A null response or a null sugs list yields an empty
        // list, which clears the adapter. Otherwise each sug becomes one item, and only the one at
        // index 0 gets true as its last argument, so three sugs give the flags true, false, false.
        vmSuggestion.suggestions.map { querySugResponseData ->
            val extraInfoAttachedContext = this.requireContext()
            // Read at mapping time, so this is the keyword current now, which may be newer than
            // the one the response was loaded for.
            val inputKeyword = vmInput.inputKeyword
            querySugResponseData?.sugs?.mapIndexed { index, sug ->
                UiSearchSuggestion(
                    extraInfoAttachedContext,
                    sug,
                    inputKeyword,
                    index == 0,
                )
            } ?: emptyList()
        }.observe(viewLifecycleOwner) {
            suggestionAdapter.submitList(it)
        }
    }

    private fun initView() {
        val rvSearchSuggestion = binding.rvSearchSuggestion
        // With no item animator, replaced lists appear without change animations.
        rvSearchSuggestion.itemAnimator = null
        rvSearchSuggestion.setHasFixedSize(true)
        rvSearchSuggestion.adapter = suggestionAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentSuggestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is set up before observers start, so the adapter is already attached when the
        // first list arrives.
        initView()
        initObserve()
    }
}
