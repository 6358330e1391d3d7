/*
 * Runs the search input screen: an edit field wired to two ViewModels shared across the
 * search-flow navigation graph. Text and focus changes go to the input ViewModel through its own
 * watcher and listener. The IME search action reads the keyword from that ViewModel, reports it,
 * starts the search and hides the keyboard. Observers work the other way: they show or hide the
 * keyboard on focus events, toggle the clear button, and write the latest searched keyword back
 * into the field.
 */
package com.talrabex.music.car.search.input

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.map
import androidx.navigation.navGraphViewModels
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.music.car.common.report.findEventContext
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchFragmentInputBinding
import com.talrabex.music.car.search.result.SearchCoreViewModel
import com.talrabex.music.common.idl.tea.EventContext

class SearchInputFragment : BaseFragment() {

    companion object {
        private const val TAG = "Soda_Search__SearchInputFragment"
    }

    private var _binding: SearchFragmentInputBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window; the observers use
     * viewLifecycleOwner, so they only touch it while the view exists.
     */
    private val binding get() = _binding!!

    // 通过导航宿主 Fragment 共享搜索流程导航图范围内的 ViewModel
    private val vmInput by lazy {
        // The owner is the nav host fragment rather than this fragment, so every screen in the
        // same graph gets this same instance; first access needs the activity and its nav host
        // view to exist.
        val hostFragment = requireActivity()
            .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
            .getFragment<Fragment>()
        hostFragment.navGraphViewModels<SearchInputViewModel>(R.id.navigation_search_flow).value
    }
    private val vmSearch by lazy {
        val hostFragment = requireActivity()
            .requireViewById<FragmentContainerView>(R.id.nav_host_fragment)
            .getFragment<Fragment>()
        hostFragment.navGraphViewModels<SearchCoreViewModel>(R.id.navigation_search_flow).value
    }

    // 执行搜索
    private val onEditorActionListener by lazy {
        TextView.OnEditorActionListener { _, actionId, event ->
            // 监听搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputtedText = vmInput.inputKeyword
                if (inputtedText.isBlank()) {
                    // 搜索词为空，提示无效搜索词
                    ToastUtils.show(R.string.search_input_empty_hint, context)
                } else {
                    // 上报直达搜索
                    vmInput.onSearchAllTriggered(inputtedText)
                    // 触发执行搜索，跳转结果页
                    vmSearch.searchAll(
                        keyword = inputtedText,
                        searchMethod = NetSearchMethod.INPUT,
                        enterMethod = "click",
                        requestId = "",
                        eventContext = findEventContext() ?: EventContext.CREATOR.create()
                    )
                    hideInputMethod()
                }
            }
            // Returns true for every action id, not only search, so each editor action counts as
            // handled.
            return@OnEditorActionListener true
        }
    }

    private fun hideInputMethod() {
        val inputMethodManager = binding.etSearchEditInput.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.etSearchEditInput.windowToken, 0)
    }

    private fun showInputMethod() {
        val inputMethodManager = binding.etSearchEditInput.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.etSearchEditInput, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Reset once the page is visible; a new fragment's initView runs before this, so it still
        // sees the value saved in onStop.
        vmInput.isPageCreateByConfigurationChanging = false
    }

    override fun onStop() {
        super.onStop()
        // True only when this stop is part of an activity rebuild, such as a rotation.
        vmInput.isPageCreateByConfigurationChanging = requireActivity().isChangingConfigurations
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initObserve()
    }

    private fun initObserve() {
        vmInput.eventOnEditFocusChange.observe(viewLifecycleOwner) {
            // The pair's second value decides whether to react at all; the first then picks
            // showing (true) or hiding (false) the keyboard.
            if (it.second) {
                if (it.first) {
                    showInputMethod()
                } else {
                    hideInputMethod()
                }
            }
        }
        vmInput.getInputKeywordIsBlankLiveData()
            .map {
                // A null value is not treated as blank, so the clear button stays visible.
                if (it == true) View.GONE else View.VISIBLE
            }.observe(viewLifecycleOwner) { visibility ->
            binding.btnSearchClearInput.visibility = visibility
        }

        //监听最新的搜索词，将其填入输入框并失焦
        vmSearch.latestSearchKeywordLiveData.observe(viewLifecycleOwner) { keyword ->
            if (!keyword.isBlank()) {
                // Blank keywords are skipped, so an empty emission never wipes what the user
                // typed.
                binding.etSearchEditInput.setText(keyword)
                binding.etSearchEditInput.clearFocus()
            }
        }
    }

    private fun initView() {
        with(binding) {
            etSearchEditInput.addTextChangedListener(vmInput.inputTextWatcher)
            etSearchEditInput.onFocusChangeListener = vmInput.onEditFocusChangeListener
            etSearchEditInput.setOnEditorActionListener(onEditorActionListener)
            // OR keeps the options set in the layout and only adds the flag.
            etSearchEditInput.imeOptions = etSearchEditInput.imeOptions or
                    EditorInfo.IME_FLAG_NO_EXTRACT_UI // 禁止输入法全屏模式
            btnSearchClearInput.setDebounceOnClickListener{
                // Clearing the editable fires the attached text watcher, just as typing would.
                etSearchEditInput.text.clear()
            }
            btnSearchBack2.setDebounceOnClickListener{
                // The second back button reuses the first one's click handler, so both behave the
                // same.
                btnSearchBack.performClick()
            }
            // Auto-focus happens only on a fresh entry. A rebuilt page or one that should show
            // results keeps its focus state, e.g. rotating the screen does not pop the keyboard
            // again.
            if (vmInput.isPageCreateByConfigurationChanging.not() && vmInput.shouldShowResultPage.not()) {
                etSearchEditInput.requestFocus()
            }
        }
    }
}
