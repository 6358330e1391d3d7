/*
 * Binds one artist search result and keeps its play indicator current. A player LiveData, observed
 * for the lifetime of the player helper's fragment, updates the indicator. The state is also read
 * directly at bind time, so a recycled row never shows the previous artist's state. Each bind also
 * registers an impression, which reports the row as shown through the caller's callback.
 */
package com.talrabex.music.car.search.result.adapter

import android.view.ViewGroup

import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.search.common.PlayerHelper
import com.talrabex.music.car.search.databinding.SearchItemResultVerticalArtistBinding
import com.talrabex.music.car.search.result.data.UiSearchItem

import com.talrabex.music.car.search.R

class SearchItemHolderArtist(
    parent: ViewGroup,
    private val impressionManager: CubeImpressionManager<UiSearchItem>,
    private val onItemShow: ItemShow<UiSearchItem>,
    onItemClick: ItemClick<UiSearchItem>,
    private val playerHelper: PlayerHelper
) :
    BaseSimpleHolder<UiSearchItem, SearchItemResultVerticalArtistBinding>(
        parent.inflateBinding(R.layout.search_item_result_vertical_artist), onItemClick = onItemClick
    ) {
    /**
     * The supplier reads currentItem lazily, so one observer per holder follows whichever artist
     * is bound at the time.
     */
    init {
        //处理播放状态
        playerHelper.getArtistIsPlayingLiveData(artistSupplier = { currentItem?.artistInfo?.artist })
            .observe(playerHelper.fragment) {
                binding.isPlaySourcePlaying = it
                // Applies the new value right away instead of waiting for the next frame.
                binding.executePendingBindings()
            }
    }

    /**
     * Holds the item most recently bound here; it is null until the first bind.
     */
    private var currentItem: UiSearchItem? = null
    override fun onBindVariable(b: SearchItemResultVerticalArtistBinding, data: UiSearchItem) {
        currentItem = data
        // Sets the playing state before super.onBindVariable runs, so the binding starts with the
        // correct indicator for this artist.
        binding.isPlaySourcePlaying = playerHelper.isArtistPlaying(data.artistInfo?.artist)
        super.onBindVariable(b, data)
    }

    override fun onUpdateView(
        b: SearchItemResultVerticalArtistBinding,
        position: Int,
        data: UiSearchItem
    ) {
        // Tracks the row's imp view; when it counts as shown, the position and item go to
        // onItemShow.
        impressionManager.bindImpression(b.imp, data) {
            onItemShow.onShow(position, data)
        }
    }
}
