/*
 * Supplies the RecyclerView adapter for search suggestions. It builds each row holder and gives it
 * one shared impression manager plus the show and click callbacks from the constructor, while the
 * diff callback passed to BaseSimpleAdapter decides how list updates are applied.
 */
package com.talrabex.music.car.search.suggestion

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow

class SearchSuggestionAdapter(
    private val onItemShow: ItemShow<UiSearchSuggestion>,
    private val onItemClick: ItemClick<UiSearchSuggestion>
    ): BaseSimpleAdapter<UiSearchSuggestion, SearchSuggestionHolder>(
    object : DiffUtil.ItemCallback<UiSearchSuggestion>(){
        override fun areItemsTheSame(
            oldItem: UiSearchSuggestion,
            newItem: UiSearchSuggestion
        ): Boolean {
            // Whether two entries are the same item depends only on UiSearchSuggestion equality.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UiSearchSuggestion,
            newItem: UiSearchSuggestion
        ): Boolean {
            // Always false, so DiffUtil reports every kept item as changed and its row is rebound
            // on each new list.
            return false
        }

    }){
    // Created on first use and shared by every holder this adapter creates.
    private val impressionManager by lazy { CubeImpressionManager<UiSearchSuggestion>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestionHolder {
        return SearchSuggestionHolder(parent, impressionManager, onItemShow, onItemClick)
    }
}
