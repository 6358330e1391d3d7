/*
 * Hosts the nested navigation of the search body and moves it between history, suggestion and
 * result screens in response to events from the input view model. Both view models are resolved
 * from the search flow graph's store through the main nav host, so other screens in that flow
 * share them. Observers are installed in onViewCreated, after onCreateView has inflated the
 * binding, because navigation goes through the binding's nested nav host. The binding is released
 * in onDestroyView, and the observers are tied to the view lifecycle.
 */
package com.talrabex.music.car.search.body

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchFragmentBodyBinding
import com.talrabex.music.car.search.input.SearchInputViewModel
import com.talrabex.music.car.search.result.SearchCoreViewModel

class SearchBodyFragment : BaseFragment() {

  private var _binding: SearchFragmentBodyBinding? = null

  /**
   * Valid only between onCreateView and onDestroyView; any access outside that window throws.
   */
  private val binding get() = _binding!!

  private val vmInput: SearchInputViewModel by InputVmLazy(this)

  private val vmSearch: SearchCoreViewModel by SearchVmLazy(this)

  /**
   * Looked up on every access from the nested container, so it always follows the current view's
   * nav host.
   */
  private val searchBodyNavCtrl: NavController get() = binding.fcvSearchBodyNavHost.findNavController()

  private fun initObserve() {
    vmInput.apply {
      // events are delivered as (value, flag) pairs; only flagged ones navigate
      val navToHistory: (Pair<Unit, Boolean>) -> Unit = {
        if (it.second) {
          // Navigation runs on the nested controller, so only the body area changes and the outer
          // search flow stays as it is.
          searchBodyNavCtrl.navigate(R.id.action_enterHistory)
        }
      }
      // fall back to observing forever when there is no lifecycle owner
      viewLifecycleOwner?.let { eventBodyNavToHistory.observe(it, navToHistory) }
        ?: eventBodyNavToHistory.observeForever(navToHistory)

      val navToSuggestion: (Pair<Unit, Boolean>) -> Unit = {
        if (it.second) {
          searchBodyNavCtrl.navigate(R.id.action_enterSuggestion)
        }
      }
      viewLifecycleOwner?.let { eventBodyNavToSuggestion.observe(it, navToSuggestion) }
        ?: eventBodyNavToSuggestion.observeForever(navToSuggestion)

      val navToResult: (Pair<Unit, Boolean>) -> Unit = {
        if (it.second) {
          searchBodyNavCtrl.navigate(R.id.action_enterResult)
        }
      }
      viewLifecycleOwner?.let { eventBodyNavToResult.observe(it, navToResult) }
        ?: eventBodyNavToResult.observeForever(navToResult)

      // A false value resets the core search model, so the next result page starts from a reset
      // state.
      shouldShowResultPageLiveData.observe(viewLifecycleOwner) {
        if (it.not()) {
          vmSearch.reset()
        }
      }
    }
  }

  /**
   * No view setup is needed; the layout alone defines the body.
   */
  private fun initView() = Unit

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = SearchFragmentBodyBinding.inflate(inflater, container, false)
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

  companion object {
    /**
     * Log tag for this fragment.
     */
    private const val TAG = "Soda_Search__SearchBodyFragment"
  }
}
