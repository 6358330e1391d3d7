/*
 * Wraps the sub-scene list as an outer list that holds at most one entry. toggleShowHide submits
 * either a one-element list or an empty list. The single holder hosts modeAdapter in its own
 * RecyclerView.
 */
package com.talrabex.music.car.home.scene.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter

/**
 * 子场景的parent
 */
class HomeSceneModeParentAdapter(
    private val modeAdapter: HomeSceneModeAdapter,
    private val activity: Activity,
) : BaseSimpleAdapter<UiSceneModeParent, HomeSceneModeParentHolder>(object :
    DiffUtil.ItemCallback<UiSceneModeParent>() {
    override fun areItemsTheSame(oldItem: UiSceneModeParent, newItem: UiSceneModeParent): Boolean {
        // Always returning true means any two UiSceneModeParent entries count as the same item, so
        // the single row is kept in place.
        return true
    }

    override fun areContentsTheSame(
        oldItem: UiSceneModeParent, newItem: UiSceneModeParent
    ): Boolean {
        // Contents also always compare equal, so resubmitting the list never triggers a rebind of
        // the parent holder.
        return true
    }
}) {
    // The same one-element list instance is submitted every time the entry is shown.
    private val showList = listOf(UiSceneModeParent())

    /**
     * 刷新隐藏-显示场景入口
     */
    fun toggleShowHide(isShowScene: Boolean) {
        submitList(if (isShowScene) showList else emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSceneModeParentHolder {
        return HomeSceneModeParentHolder(parent, modeAdapter, activity)
    }
}
