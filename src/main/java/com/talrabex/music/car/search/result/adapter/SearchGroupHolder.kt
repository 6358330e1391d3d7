/*
 * Binds one search result group: its name, its entrance text and a nested horizontal-style list
 * whose adapter, layout manager and decoration come from caller-supplied factories keyed by the
 * group. The holder is reused across groups, so the nested list is reconfigured on every bind.
 */
package com.talrabex.music.car.search.result.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchItemResultGroupBinding

class SearchGroupHolder(
    parent: ViewGroup,
    onItemClick: ItemClick<UiSearchGroup>,
    private val onGetAdapter: (UiSearchGroup) -> RecyclerView.Adapter<*>,
    private val onGetLayoutManager: (UiSearchGroup) -> RecyclerView.LayoutManager,
    private val onGetItemDecoration: (UiSearchGroup) -> RecyclerView.ItemDecoration,
) : BaseSimpleHolder<UiSearchGroup, SearchItemResultGroupBinding>(
    parent.inflateBinding(R.layout.search_item_result_group), onItemClick = onItemClick
) {

    /**
     * The nested list is set up once per holder: it has no change animations, and its size may
     * follow its content.
     */
    init {
        with(binding.rvItemSearchResultGroup) {
            setItemAnimator(null)
            setHasFixedSize(false)
        }
    }

    override fun onUpdateView(
        b: SearchItemResultGroupBinding,
        position: Int,
        data: UiSearchGroup
    ) {
        // Holders are recycled, so adding a decoration on every bind would stack them. The
        // decoration built for the first group bound here is kept for every later group.
        if (binding.rvItemSearchResultGroup.itemDecorationCount == 0) {
            binding.rvItemSearchResultGroup.addItemDecoration(onGetItemDecoration(data))
        }
        binding.tvItemSearchResultGroupName.text = data.groupName
        binding.tvItemSearchResultGroupEntrance.text = data.groupEntranceText
        // The layout manager and adapter are taken from the factories on each bind, so the nested
        // list always shows the current group's items.
        binding.rvItemSearchResultGroup.layoutManager = onGetLayoutManager(data)

        binding.rvItemSearchResultGroup.adapter = onGetAdapter(data)
    }

}
