/*
 * Holder for placeholder rows: a full bind forwards PlaceholderViewData to the view and ignores
 * other data, and the base click listener is passed straight through.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseHolderData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.PlaceholderViewData

class PlaceHolderViewHolder(private val mPlaceholderView: PlaceholderView) : BaseLyricViewHolder(mPlaceholderView), IPlaceholderView {

    override fun bindFullyData(position: Int, holderData: BaseHolderData) {
        // A wrong data type returns early, keeping the previous binding.
        if (holderData !is PlaceholderViewData) return
        mPlaceholderView.bindViewData(holderData)
    }

    override fun setListener(listener: IBaseLyricViewListener) {
        mPlaceholderView.setListener(listener)
    }
}
