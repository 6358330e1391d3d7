/*
 * Holds one search-history chip, inflating search_item_history into its binding and handing the
 * click callback to BaseSimpleHolder.
 */
package com.talrabex.music.car.search.history

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchItemHistoryBinding

/**
 * SearchHistorySpanSizeLookup inflates this same layout offscreen, so its paddings drive span
 * sizes.
 */
class SearchTabHolder(parent: ViewGroup, onItemClick: ItemClick<UiSearchHistory>) :
        BaseSimpleHolder<UiSearchHistory, SearchItemHistoryBinding>(parent.inflateBinding(R.layout.search_item_history), onItemClick = onItemClick)
