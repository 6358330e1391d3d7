/*
 * Lists search result groups as rows, giving each SearchGroupHolder the caller's click handler and
 * factories for the group's inner adapter, layout manager and item decoration. Diffing and list
 * updates are left to BaseSimpleAdapter, using the callback below.
 */
package com.talrabex.music.car.search.result.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick

class SearchAllAdapter(
    private val onItemClick: ItemClick<UiSearchGroup>,
    private val onGetAdapter: (UiSearchGroup) -> RecyclerView.Adapter<*>,
    private val onGetLayoutManager: (UiSearchGroup) -> RecyclerView.LayoutManager,
    private val onGetItemDecoration: (UiSearchGroup) -> RecyclerView.ItemDecoration
) : BaseSimpleAdapter<UiSearchGroup, SearchGroupHolder>(object :
    DiffUtil.ItemCallback<UiSearchGroup>() {
    /**
     * Groups that are equal count as the same item, so a changed group shows up as a change and
     * not as a move.
     */
    override fun areItemsTheSame(oldItem: UiSearchGroup, newItem: UiSearchGroup) =
        oldItem == newItem

    /**
     * Contents match only for the very same instance, so an equal but newly built group is still
     * rebound.
     */
    override fun areContentsTheSame(oldItem: UiSearchGroup, newItem: UiSearchGroup) =
        oldItem === newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchGroupHolder {
        return SearchGroupHolder(
            parent, onItemClick,
            onGetAdapter = onGetAdapter,
            onGetLayoutManager = onGetLayoutManager,
            onGetItemDecoration = onGetItemDecoration
        )
    }
}
