/*
 * Hosts the inner sub-scene RecyclerView inside the outer list's single row. On attach it installs
 * modeAdapter, a 2520-span vertical grid and a span lookup, but only when no adapter is set. On
 * detach it clears the adapter, so the next attach rebuilds the setup with a fresh layout manager.
 */
package com.talrabex.music.car.home.scene.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.EasySpanSizeLookup
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.home.me.config.HomeMeConfig
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeSceneItemModeParentBinding

/**
 * 子场景的parentHolder
 */
class HomeSceneModeParentHolder(
    parent: ViewGroup,
    private val modeAdapter: HomeSceneModeAdapter,
    private val activity: Activity,
) :
    BaseSimpleHolder<UiSceneModeParent, HomeSceneItemModeParentBinding>(
        parent.inflateBinding(R.layout.home_scene_item_mode_parent)
    ) {
    override fun onAttach(data: UiSceneModeParent?) {
        super.onAttach(data)
        val vb = binding
        // This guard skips setup while an adapter is already set, so repeated attaches do not
        // replace the layout manager. onDetach resets it by clearing the adapter.
        if (vb.rvSceneModeParent.adapter == null) {
            vb.rvSceneModeParent.run {
                itemAnimator = null
                setHasFixedSize(false)
                adapter = modeAdapter
                // 2520 is divisible by every whole number from 1 to 10, so any column count in
                // that range splits the row evenly.
                layoutManager = GridLayoutManager(binding.root.context, 2520, RecyclerView.VERTICAL, false).apply {
                    spanSizeLookup =
                        EasySpanSizeLookup(2520) {
                            // The lambda reads measuredWidth each time it runs, so the column
                            // count follows the list's current width. Before the first measure,
                            // that width is 0.
                            HomeMeConfig.getColumnCount(activity, binding.rvSceneModeParent.measuredWidth, "business_id_home_scene_list")
                        }
                }
            }
        }
    }

    override fun onDetach(data: UiSceneModeParent?) {
        super.onDetach(data)
        val vb = binding
        // Clearing the adapter makes the onAttach check pass again, so the next attach reinstalls
        // modeAdapter and a new grid.
        vb.rvSceneModeParent.adapter = null
    }
}
