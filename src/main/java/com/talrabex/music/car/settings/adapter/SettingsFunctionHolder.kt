/*
 * Binds one settings function row and sets its background from its position and the adapter's item
 * count. The count is read through getAllItemCount at bind time, so it matches the list being
 * shown.
 */
package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.databinding.SettingsItemFunctionBinding

/**
 * 功能模块的列表数据
 */
internal class SettingsFunctionHolder(
    parent: ViewGroup,
    private val onItemClick: ItemClick<UiSettingsFunction>,
    private val getAllItemCount: () -> Int
) : BaseSimpleHolder<UiSettingsFunction, SettingsItemFunctionBinding>(
    parent.inflateBinding(R.layout.settings_item_function),
    onItemClick = onItemClick
) {

    /**
     * 根据位置返回 背景资源id
     */
    private fun getBgResByPosition(position: Int): Int {
        // The count is read on each call rather than stored, because it can change after the
        // holder is created.
        val allItemCount = getAllItemCount.invoke()
        return when {
            // This case is checked first because a lone item is both position 0 and the last
            // position. With 3 items, positions 0, 1 and 2 get the top, middle and bottom
            // backgrounds.
            allItemCount == 1 -> R.drawable.settings_bg_function_item_single_selector //就 1 项
            position == 0 -> R.drawable.settings_bg_function_item_top_selector //第一项
            position == allItemCount - 1 -> R.drawable.settings_bg_function_item_bottom_selector //最后一项
            else -> R.drawable.settings_bg_function_item_middle_selector //中间项
        }
    }

    override fun onUpdateView(b: SettingsItemFunctionBinding, position: Int, data: UiSettingsFunction) {
        b.clItemSettingsFunctionRoot.setBackgroundResource(getBgResByPosition(position))
    }

}
