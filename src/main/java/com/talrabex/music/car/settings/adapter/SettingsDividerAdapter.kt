/*
 * Shows a single divider row whose visibility comes from UiSettingsDivider; toggleShowHide
 * replaces the list with one new item, and a SettingsDividerHolder is created for it.
 */
package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter

/**
 * 设置页面的间隔分割器
 */
internal class SettingsDividerAdapter :
    BaseSimpleAdapter<UiSettingsDivider, SettingsDividerHolder>(
        object : DiffUtil.ItemCallback<UiSettingsDivider>() {
            /**
             * Both callbacks always return false, so DiffUtil treats every submitted divider as a
             * new row and rebinds it, even when show is unchanged.
             */
            override fun areItemsTheSame(
                oldItem: UiSettingsDivider,
                newItem: UiSettingsDivider
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: UiSettingsDivider,
                newItem: UiSettingsDivider
            ): Boolean {
                return false
            }
        }
    ) {

    /**
     * 切换 内容是否显示
     */
    fun toggleShowHide(show: Boolean) {
        /**
         * 提交一个全新的数据，以触发列表更新
         */
        submitList(listOf(UiSettingsDivider(show)))
    }

    // Every view type gets the same holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsDividerHolder {
        return SettingsDividerHolder(parent)
    }

}
