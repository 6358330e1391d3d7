/*
 * Binds UiUser items to HomeMeUserHolder rows and reports impressions of three entrance views
 * through onShow. DiffUtil matches items by full equality, and their contents never count as
 * equal, so every surviving item is rebound on each list update. After the base bind, each bind
 * attaches impression tracking to the commercial entrance and to both svip entrances. The two svip
 * entrances report the same type string.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.report.impression.SimpleImpressionManager
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.service.core.log.CubeLogger

class HomeMeUserAdapter(
    private val onItemClick: ItemClick<UiUser>,
    private val onShow: (type: String) -> Unit,
) : BaseSimpleAdapter<UiUser, HomeMeUserHolder>(
    object : DiffUtil.ItemCallback<UiUser>() {
        override fun areItemsTheSame(oldItem: UiUser, newItem: UiUser): Boolean {
            return oldItem == newItem
        }

        // Always rebind so the compression layout is recomputed
        override fun areContentsTheSame(oldItem: UiUser, newItem: UiUser): Boolean {
            return false
        }
    }
) {
    // A single manager, created on first bind, is shared by every holder of this adapter.
    private val impressionManager by lazy { SimpleImpressionManager() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMeUserHolder {
        return HomeMeUserHolder(parent, onItemClick)
    }

    override fun onBindViewHolder(holder: HomeMeUserHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        CubeLogger.d(TAG, "onBindViewHolder position: $position")
        // This runs on every bind, including rebinds of recycled holders, so the same view can be
        // passed to bindImpression many times.
        impressionManager.bindImpression(holder.commercialEntrance) {
            onShow.invoke("personal_fixed_paid_entrance")
        }
        impressionManager.bindImpression(holder.iflBuySvipEntrance) {
            onShow.invoke("personal_nickname_paid_icon")
        }
        impressionManager.bindImpression(holder.iflSvipEntrance) {
            onShow.invoke("personal_nickname_paid_icon")
        }
    }

    companion object {
        const val TAG = "HomeMeUserAdapter"
    }

}
