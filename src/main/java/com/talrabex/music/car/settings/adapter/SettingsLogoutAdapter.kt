/*
 * Shows a single logout row. toggleShowHide submits one new UiSettingsLogout whose isLogin sets
 * the row's visibility, and each row's SettingsLogoutHolder gets the click callback.
 */
package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick

/**
 * 设置页面的退出登录按钮
 */
internal class SettingsLogoutAdapter(
    private val onItemClick: ItemClick<UiSettingsLogout>
) : BaseSimpleAdapter<UiSettingsLogout, SettingsLogoutHolder>(
    object : DiffUtil.ItemCallback<UiSettingsLogout>() {
        /**
         * Both callbacks always return false, so every submitted item counts as new and is
         * rebound, even when isLogin is the same.
         */
        override fun areItemsTheSame(
            oldItem: UiSettingsLogout,
            newItem: UiSettingsLogout
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: UiSettingsLogout,
            newItem: UiSettingsLogout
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
        submitList(listOf(UiSettingsLogout(show)))
    }

    // The same holder and callback are used for every view type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsLogoutHolder {
        return SettingsLogoutHolder(parent, onItemClick)
    }

}
