/*
 * Lists settings function rows. Each row is bound by a SettingsFunctionHolder, which gets the
 * click callback and a lambda that returns this adapter's current itemCount. The holder uses that
 * count to pick a rounded background by position.
 */
package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.UiSettingsFunction

/**
 * 功能模块的列表适配器
 */
internal class SettingsFunctionAdapter(
    private val onItemClick: ItemClick<UiSettingsFunction>
) : BaseSimpleAdapter<UiSettingsFunction, SettingsFunctionHolder>(
    object : DiffUtil.ItemCallback<UiSettingsFunction>() {
        /**
         * Both callbacks return false, so each submitList treats all rows as new and rebinds them.
         * This also refreshes the backgrounds when the row count changes.
         */
        override fun areItemsTheSame(
            oldItem: UiSettingsFunction,
            newItem: UiSettingsFunction
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: UiSettingsFunction,
            newItem: UiSettingsFunction
        ): Boolean {
            return false
        }
    }) {

    /**
     * 根据位置返回对应的 item view type
     */
    override fun getItemViewType(position: Int): Int {
        // Every branch yields the same layout id, so all rows share one view type.
        return when (position) {
            0 -> R.layout.settings_item_function //第一项
            itemCount - 1 -> R.layout.settings_item_function //最后一项
            else -> R.layout.settings_item_function //中间项
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsFunctionHolder {
        return SettingsFunctionHolder(parent, onItemClick) { itemCount }
    }

}
