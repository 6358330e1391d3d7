/*
 * Feeds stable entrance items into a RecyclerView list: the adapter builds each
 * HomeMeStableEntranceHolder with the fragment, the show and click callbacks and one impression
 * manager shared by every holder it creates. Items are matched by equality and their contents
 * never count as equal, so any submitted list rebinds every item that is kept.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow

class HomeMeStableEntranceAdapter(
    private val fragment: Fragment,
    private val onItemShow: ItemShow<UiStableEntrance>,
    private val onItemClick: ItemClick<UiStableEntrance>
) : BaseSimpleAdapter<UiStableEntrance, HomeMeStableEntranceHolder>(
    object : DiffUtil.ItemCallback<UiStableEntrance>(){
        override fun areItemsTheSame(oldItem: UiStableEntrance, newItem: UiStableEntrance): Boolean {
            return oldItem == newItem
        }

        // Contents are never treated as the same, so items are always rebound.
        override fun areContentsTheSame(oldItem: UiStableEntrance, newItem: UiStableEntrance): Boolean {
            return false
        }
    }
) {

    companion object {
        const val TAG = "HomeMeUserAdapter"
    }

    // Created when the first holder is created and then reused, so impressions for all rows go
    // through one manager.
    private val impressionManager by lazy { CubeImpressionManager<UiStableEntrance>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMeStableEntranceHolder {
        return HomeMeStableEntranceHolder(fragment, impressionManager, parent, onItemShow, onItemClick)
    }
}
