/*
 * Shows a single app-info row, built by SettingsAppInfoHolder, and replaces that row's item each
 * time toggleShowHide is called.
 */
package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter

class SettingsAppInfoAdapter :
    BaseSimpleAdapter<UiSettingsAppInfo, SettingsAppInfoHolder>(object :
        DiffUtil.ItemCallback<UiSettingsAppInfo>() {
        /**
         * Both callbacks return false, so each submitted item counts as new and the old row is
         * treated as removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: UiSettingsAppInfo,
            newItem: UiSettingsAppInfo
        ) = false

        override fun areContentsTheSame(
            oldItem: UiSettingsAppInfo,
            newItem: UiSettingsAppInfo
        ) = false
    }) {
    // Submits a fresh one-item list that carries the visible flag.
    fun toggleShowHide(visible: Boolean) {
        submitList(listOf(UiSettingsAppInfo(visible)))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingsAppInfoHolder {
        return SettingsAppInfoHolder(parent)
    }
}
