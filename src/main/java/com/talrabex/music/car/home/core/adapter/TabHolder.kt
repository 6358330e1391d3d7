/*
 * Renders one home tab. On each bind it compares the tab's category with the currently selected
 * one, picks a text color from that result and the tab's isDefault flag, updates the icon card and
 * mask views, and loads the tab icon through Glide.
 */
package com.talrabex.music.car.home.core.adapter

import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.home.core.model.UiTab
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeTabItemViewBinding

class TabHolder(
    private val parent: ViewGroup,
    private val onItemClick: ItemClick<UiTab>,
    private val checkSelectedCategory: () -> String,
    private val isPlaying: () -> Boolean
) : BaseSimpleHolder<UiTab, HomeTabItemViewBinding>(
    parent.inflateBinding(R.layout.home_tab_item_view), onItemClick = onItemClick
) {
    override fun onUpdateView(b: HomeTabItemViewBinding, position: Int, data: UiTab) {
        // The match is exact and case-sensitive, against the value the selector lambda returns
        // right now.
        val isSelected = data.category.equals(checkSelectedCategory(), ignoreCase = false)
        val isImageMode = data.isDefault
        // There are four cases: default and selected gives text_5; neither gives text_6; default
        // but not selected gives text_2; selected but not default gives text_1.
        val textColor = when {
            isImageMode && isSelected -> com.talrabex.music.car.styles.R.color.soda_color_text_5
            !isImageMode && !isSelected -> com.talrabex.music.car.styles.R.color.soda_color_text_6
            isImageMode -> com.talrabex.music.car.styles.R.color.soda_color_text_2
            else -> com.talrabex.music.car.styles.R.color.soda_color_text_1
        }
        binding.tvTabName.setTextColor(context.resources.getColor(textColor))
        binding.cvTabIcon.vg(isImageMode && !isSelected)
        binding.ivTabMask.vg(isPlaying())
        // Glide is bound to the parent view's lifecycle, and the icon is requested again on every
        // bind.
        Glide.with(parent).asDrawable()
            .load(data.iconUrl)
            .into(binding.ivTabIcon)
    }
}
