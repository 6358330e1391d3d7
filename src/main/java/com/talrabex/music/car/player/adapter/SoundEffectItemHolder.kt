/*
 * Binds one sound effect row: after the base binding it marks the row as checked when its key
 * matches the currently selected category, and passes the item's svip flag to the quality tag.
 */
package com.talrabex.music.car.player.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.player.model.AudioEffectModel
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSoundEffectItemBinding

class SoundEffectItemHolder(
    private val parent: ViewGroup,
    onItemClick: ItemClick<AudioEffectModel>,
    private val checkSelectedCategory: () -> String?
) : BaseSimpleHolder<AudioEffectModel, PlayerUiSoundEffectItemBinding>(
    parent.inflateBinding(R.layout.player_ui_sound_effect_item),
    onItemClick = onItemClick
) {

    override fun onUpdateView(
        binding: PlayerUiSoundEffectItemBinding,
        position: Int,
        data: AudioEffectModel
    ) {
        super.onUpdateView(binding, position, data)
        // update ivChecked
        val checked = checkSelectedCategory() == data.key
        binding.ivChecked.vg(checked)
        binding.tvQualityTag.vg(data.svipVisibility)
    }
}
