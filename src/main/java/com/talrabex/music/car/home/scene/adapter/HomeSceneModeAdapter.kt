/*
 * Adapter for the sub-scene list. It diffs UiSceneMode items by id and content, and it creates
 * holders that share one impression manager and receive the show and click callbacks.
 */
package com.talrabex.music.car.home.scene.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow

/**
 * 场景的子场景列表的adapter
 */
class HomeSceneModeAdapter(
    private val onItemShow: ItemShow<UiSceneMode>,
    private val onItemClick: ItemClick<UiSceneMode>,
) : BaseSimpleAdapter<UiSceneMode, HomeSceneModeHolder>(object :
    DiffUtil.ItemCallback<UiSceneMode>() {
    override fun areItemsTheSame(oldItem: UiSceneMode, newItem: UiSceneMode): Boolean {
        // An empty old id never matches, so items without an id are always treated as different
        // items. The id comparison is case-sensitive.
        return oldItem.id.isNotEmpty() && oldItem.id.equals(newItem.id, ignoreCase = false)
    }

    override fun areContentsTheSame(oldItem: UiSceneMode, newItem: UiSceneMode): Boolean {
        // Content equality relies on UiSceneMode's equals, so any change in a field that equals
        // covers causes a rebind.
        return oldItem == newItem
    }
}) {
    // One manager is created lazily on first use, and every holder from this adapter shares it.
    private val impressionManager by lazy {
        CubeImpressionManager<UiSceneMode>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSceneModeHolder {
        return HomeSceneModeHolder(parent, impressionManager, onItemShow, onItemClick)
    }
}
