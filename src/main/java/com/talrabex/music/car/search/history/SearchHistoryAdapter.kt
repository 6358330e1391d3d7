/*
 * Feeds search-history items into a list and builds a SearchTabHolder for each row, passing it the
 * shared click callback. UiSearchHistory equality compares only the displayed text. The diff
 * callback therefore treats two entries with the same text as the same item with unchanged
 * contents.
 */
package com.talrabex.music.car.search.history

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick

/**
 * 搜索历史 Tab 页 item 列表
 */
class SearchHistoryAdapter(private val onItemClick: ItemClick<UiSearchHistory>) :
    BaseSimpleAdapter<UiSearchHistory, SearchTabHolder>(object :
        DiffUtil.ItemCallback<UiSearchHistory>() {
        override fun areItemsTheSame(oldItem: UiSearchHistory, newItem: UiSearchHistory): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UiSearchHistory,
            newItem: UiSearchHistory
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTabHolder {
        return SearchTabHolder(parent, onItemClick)
    }
}
