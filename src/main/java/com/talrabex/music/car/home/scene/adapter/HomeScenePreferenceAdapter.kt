/*
 * Supplies the home scene's preference list with UiScenePreference rows, diffing updates through
 * the DiffUtil callback passed to BaseSimpleAdapter. Every holder it creates gets the same show
 * and click callbacks and the adapter's single impression manager.
 */
package com.talrabex.music.car.home.scene.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow

class HomeScenePreferenceAdapter(
    private val onItemShow: ItemShow<UiScenePreference>,
    private val onItemClick: ItemClick<UiScenePreference>
) :
    BaseSimpleAdapter<UiScenePreference, HomeScenePreferenceHolder>(
        object : DiffUtil.ItemCallback<UiScenePreference>() {
            override fun areItemsTheSame(
                oldItem: UiScenePreference,
                newItem: UiScenePreference
            ): Boolean {
                // Data-class equality compares the preference and both colors, so a recolored
                // preference counts as a different item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: UiScenePreference,
                newItem: UiScenePreference
            ): Boolean {
                // Returning false marks every matched item as changed, so it is rebound on each
                // list update.
                return false
            }

        }
    ) {
    // Created on first use and shared by every holder this adapter builds.
    private val impressionManager by lazy { CubeImpressionManager<UiScenePreference>() }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeScenePreferenceHolder {
        return HomeScenePreferenceHolder(
            parent,
            impressionManager,
            onItemShow,
            onItemClick
        )
    }
}
