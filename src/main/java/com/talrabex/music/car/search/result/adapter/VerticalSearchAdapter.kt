/*
 * Binds search result items to a vertical RecyclerView list and picks a holder for each item by
 * its type. getItemViewType turns an item's type flags into a layout resource id, and
 * onCreateViewHolder maps that id back to the matching holder class. Every holder built by one
 * adapter receives the same playerHelper, click and show callbacks, and one shared impression
 * manager.
 */
package com.talrabex.music.car.search.result.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.search.R
import com.talrabex.music.car.search.common.PlayerHelper
import com.talrabex.music.car.search.result.data.UiSearchItem

class VerticalSearchAdapter(
    /**
     * 播放辅助类
     */
    private val playerHelper: PlayerHelper,
    /**
     * 曝光回调
     */
    private val onItemShow: ItemShow<UiSearchItem>,
    /**
     * 单项点击回调
     */
    private val onItemClick: ItemClick<UiSearchItem>
) : BaseSimpleAdapter<UiSearchItem, BaseSimpleHolder<UiSearchItem, *>>(
    object : DiffUtil.ItemCallback<UiSearchItem>() {
        /**
         * areItemsTheSame uses UiSearchItem.equals, which compares only type and id.
         * areContentsTheSame compares instances, so an item delivered as a new object is rebound.
         */
        override fun areItemsTheSame(oldItem: UiSearchItem, newItem: UiSearchItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: UiSearchItem, newItem: UiSearchItem) =
            oldItem === newItem
    }
) {
    // Created on first use and then passed to every music, artist and playlist holder this adapter
    // builds, so impression tracking state lives per adapter rather than per holder.
    private val impressionManager by lazy { CubeImpressionManager<UiSearchItem>() }

    // The layout resource id doubles as the view type. Music is tested first, then artist, then
    // playlist. An item matching none of these, for example one whose data is null, gets the
    // common empty layout.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).run {
            when {
                isMusic -> R.layout.search_item_result_vertical_music
                isArtist -> R.layout.search_item_result_vertical_artist
                isPlaylist -> R.layout.search_item_result_vertical_playlist
                else -> com.talrabex.music.car.common.R.layout.item_empty
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSimpleHolder<UiSearchItem, *> {
        // Each branch must match a layout id returned by getItemViewType. Any other id, including
        // item_empty, falls through to SearchItemHolderUnknown. The music holder takes
        // playerHelper as its second argument, while the artist and playlist holders take it last.
        return when {
            viewType == R.layout.search_item_result_vertical_music ->
                SearchItemHolderMusic(
                    parent,
                    playerHelper,
                    impressionManager,
                    onItemShow,
                    onItemClick
                )

            viewType == R.layout.search_item_result_vertical_artist ->
                SearchItemHolderArtist(
                    parent,
                    impressionManager,
                    onItemShow,
                    onItemClick,
                    playerHelper
                )

            viewType == R.layout.search_item_result_vertical_playlist ->
                SearchItemHolderPlaylist(
                    parent,
                    impressionManager,
                    onItemShow,
                    onItemClick,
                    playerHelper
                )

            else ->
                SearchItemHolderUnknown(parent)
        }
    }
}
