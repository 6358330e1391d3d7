/*
 * Builds one tab row by inflating search_item_tab and passes the click callback to the base
 * holder.
 */
package com.talrabex.music.car.search.result.tab

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchItemTabBinding

internal class SearchTabHolder(
    parent: ViewGroup,
    onItemClick: ItemClick<UiSearchTab>
) : BaseSimpleHolder<UiSearchTab, SearchItemTabBinding>(
    parent.inflateBinding(R.layout.search_item_tab),
    onItemClick = onItemClick
)
