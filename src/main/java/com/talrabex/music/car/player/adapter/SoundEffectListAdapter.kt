/*
 * Lists sound effects through SoundEffectItemHolder, giving each holder the click callback and the
 * selection lookup, and logs a debug line on each bind in both the payload and the plain overload.
 */
package com.talrabex.music.car.player.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.player.model.AudioEffectModel
import com.talrabex.music.service.core.log.CubeLogger

class SoundEffectListAdapter(
    private val onItemClick: ItemClick<AudioEffectModel>,
    private val checkSelectedCategory: () -> String?
) : BaseSimpleAdapter<AudioEffectModel, SoundEffectItemHolder>(
    object : DiffUtil.ItemCallback<AudioEffectModel>() {
        override fun areItemsTheSame(oldItem: AudioEffectModel, newItem: AudioEffectModel): Boolean =
            oldItem == newItem

        /**
         * Always false, so each effect kept across a list update is rebound and its checked mark
         * is recomputed from the selection lookup.
         */
        override fun areContentsTheSame(oldItem: AudioEffectModel, newItem: AudioEffectModel): Boolean = false
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SoundEffectItemHolder {
        return SoundEffectItemHolder(parent, onItemClick, checkSelectedCategory)
    }

    override fun onBindViewHolder(
        holder: SoundEffectItemHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // If the base payload overload falls through to the two-argument one, as RecyclerView's
        // default does, a single bind logs both lines.
        super.onBindViewHolder(holder, position, payloads)
        CubeLogger.d("SoundEffectListAdapter", "onBindViewHolder payloads")
    }

    override fun onBindViewHolder(holder: SoundEffectItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        CubeLogger.d("SoundEffectListAdapter", "onBindViewHolder")
    }
}
