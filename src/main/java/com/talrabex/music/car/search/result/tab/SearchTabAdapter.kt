/*
 * Lists UiSearchTab items and gives each row a SearchTabHolder that reports taps through
 * onItemClick.
 */
package com.talrabex.music.car.search.result.tab

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick

internal class SearchTabAdapter(
    private val onItemClick: ItemClick<UiSearchTab>
) : BaseSimpleAdapter<UiSearchTab, SearchTabHolder>(
    object : DiffUtil.ItemCallback<UiSearchTab>() {
        /**
         * Identity is full equality including isSelected. A tab that toggles selection is
         * therefore treated as removed and re-inserted, not changed.
         */
        override fun areItemsTheSame(oldItem: UiSearchTab, newItem: UiSearchTab): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UiSearchTab,
            newItem: UiSearchTab,
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = SearchTabHolder(parent, onItemClick)

}
