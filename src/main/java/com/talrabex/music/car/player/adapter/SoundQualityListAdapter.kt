/*
 * Lists sound quality modes, creating each SoundQualityItemHolder with the show and click
 * callbacks, the selection lookup and the one impression manager held by this adapter.
 */
package com.talrabex.music.car.player.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.player.model.SoundQualityMode

class SoundQualityListAdapter(
    private val onItemShow: ItemShow<SoundQualityMode>,
    private val onItemClick: ItemClick<SoundQualityMode>,
    private val checkSelectedCategory: () -> String,
) : BaseSimpleAdapter<SoundQualityMode, SoundQualityItemHolder>(
    object : DiffUtil.ItemCallback<SoundQualityMode>() {
        override fun areItemsTheSame(oldItem: SoundQualityMode, newItem: SoundQualityMode): Boolean =
            oldItem == newItem

        /**
         * Always false, so each mode kept across a list update is rebound.
         */
        override fun areContentsTheSame(oldItem: SoundQualityMode, newItem: SoundQualityMode): Boolean = false
    }
) {

    // Built on first use, which is the first onCreateViewHolder, and then shared by every holder
    // of this adapter so impressions are tracked in one place.
    private val impressionManager: CubeImpressionManager<SoundQualityMode> by lazy {
        CubeImpressionManager<SoundQualityMode>()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SoundQualityItemHolder {
        return SoundQualityItemHolder(
            parent, impressionManager, onItemShow, onItemClick, checkSelectedCategory
        )
    }
}
