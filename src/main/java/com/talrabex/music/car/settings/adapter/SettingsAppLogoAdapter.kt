/*
 * Adapter for a row whose items are Unit; each holder is a SettingsAppLogoHolder that receives the
 * click callback given to this adapter.
 */
package com.talrabex.music.car.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick

class SettingsAppLogoAdapter(private val onItemClick: ItemClick<Unit>) :
    BaseSimpleAdapter<Unit, SettingsAppLogoHolder>(object : DiffUtil.ItemCallback<Unit>() {
        /**
         * Both callbacks return false, so each submitted Unit item counts as new and the row is
         * rebound on every submit.
         */
        override fun areItemsTheSame(
            oldItem: Unit,
            newItem: Unit
        ) = false

        override fun areContentsTheSame(
            oldItem: Unit,
            newItem: Unit
        ) = false
    }) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingsAppLogoHolder {
        return SettingsAppLogoHolder(
            parent, onItemClick
        )
    }
}
