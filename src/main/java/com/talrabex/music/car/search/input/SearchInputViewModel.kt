package com.talrabex.music.car.search.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.talrabex.music.car.common.ext.unSticky
import com.talrabex.music.car.common.vm.BaseViewModel

/**
 * State of the search input, shared by the pages of navigation_search_flow: a blank input shows the
 * history, typing shows suggestions, a search shows the results.
 */
class SearchInputViewModel : BaseViewModel() {

    private enum class BodyPage { HISTORY, SUGGESTION, RESULT }

    private var currentBodyPage = BodyPage.HISTORY

    private val _inputKeywordLiveData = MutableLiveData("")
    val inputKeywordLiveData: LiveData<String> = _inputKeywordLiveData

    val inputKeyword: String
        get() = _inputKeywordLiveData.value ?: ""

    private val inputKeywordIsBlankLiveData: LiveData<Boolean> = _inputKeywordLiveData.map { it.isBlank() }

    fun getInputKeywordIsBlankLiveData(): LiveData<Boolean> = inputKeywordIsBlankLiveData

    private val _shouldShowResultPageLiveData = MutableLiveData(false)
    val shouldShowResultPageLiveData: LiveData<Boolean> = _shouldShowResultPageLiveData

    val shouldShowResultPage: Boolean
        get() = _shouldShowResultPageLiveData.value == true

    /**
     * Set while the input page is rebuilt by a configuration change, so focus is not forced again.
     */
    var isPageCreateByConfigurationChanging: Boolean = false

    /**
     * The keyword of the last search; the input is filled with it when the results come, which
     * must not leave the result page.
     */
    private var resultKeyword: String? = null

    private val _eventOnEditFocusChange = MutableLiveData<Boolean>()
    val eventOnEditFocusChange: LiveData<Pair<Boolean, Boolean>> = _eventOnEditFocusChange.unSticky()

    private val _eventBodyNavToHistory = MutableLiveData<Unit>()
    val eventBodyNavToHistory: LiveData<Pair<Unit, Boolean>> = _eventBodyNavToHistory.unSticky()

    private val _eventBodyNavToSuggestion = MutableLiveData<Unit>()
    val eventBodyNavToSuggestion: LiveData<Pair<Unit, Boolean>> = _eventBodyNavToSuggestion.unSticky()

    private val _eventBodyNavToResult = MutableLiveData<Unit>()
    val eventBodyNavToResult: LiveData<Pair<Unit, Boolean>> = _eventBodyNavToResult.unSticky()

    val inputTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val keyword = s?.toString() ?: ""
            if (keyword == inputKeyword) return
            _inputKeywordLiveData.value = keyword
            // Filling the input with the searched keyword keeps the result page.
            if (shouldShowResultPage && keyword == resultKeyword) return
            showInputPage(keyword)
        }
    }

    val onEditFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        _eventOnEditFocusChange.value = hasFocus
        // Editing again from the result page goes back to history or suggestions.
        if (hasFocus && shouldShowResultPage) {
            showInputPage(inputKeyword)
        }
    }

    private fun showInputPage(keyword: String) {
        resultKeyword = null
        _shouldShowResultPageLiveData.value = false
        navTo(if (keyword.isBlank()) BodyPage.HISTORY else BodyPage.SUGGESTION)
    }

    private fun navTo(page: BodyPage) {
        if (page == currentBodyPage) return
        currentBodyPage = page
        when (page) {
            BodyPage.HISTORY -> _eventBodyNavToHistory.value = Unit
            BodyPage.SUGGESTION -> _eventBodyNavToSuggestion.value = Unit
            BodyPage.RESULT -> _eventBodyNavToResult.value = Unit
        }
    }

    /**
     * A search for keyword started (input, history or suggestion): leave the input and show the
     * results.
     */
    fun onSearchAllTriggered(keyword: String) {
        resultKeyword = keyword
        _shouldShowResultPageLiveData.value = true
        _eventOnEditFocusChange.value = false
        navTo(BodyPage.RESULT)
    }
}
