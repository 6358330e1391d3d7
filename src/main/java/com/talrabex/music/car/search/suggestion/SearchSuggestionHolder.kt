/*
 * Binds one suggestion row. The layout is inflated into a binding, and clicks are handled by
 * BaseSimpleHolder. Each update registers the row's imp view with the impression manager shared
 * across the adapter, so onItemShow can fire for that item.
 */
package com.talrabex.music.car.search.suggestion

import android.view.ViewGroup
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.databinding.SearchItemSuggestionBinding

class SearchSuggestionHolder(
    parent: ViewGroup,
    private val impressionManager: CubeImpressionManager<UiSearchSuggestion>,
    private val onItemShow: ItemShow<UiSearchSuggestion>,
    onItemClick: ItemClick<UiSearchSuggestion>
):BaseSimpleHolder<UiSearchSuggestion, SearchItemSuggestionBinding>(
    parent.inflateBinding(R.layout.search_item_suggestion),
    onItemClick = onItemClick
){
    override fun onUpdateView(
        b: SearchItemSuggestionBinding,
        position: Int,
        data: UiSearchSuggestion
    ) {
        // The callback captures the position and data of this bind, so a later show report names
        // the item as it was bound at that time.
        impressionManager.bindImpression(b.imp, data) {
            onItemShow.onShow(position, data)
        }
    }
}
