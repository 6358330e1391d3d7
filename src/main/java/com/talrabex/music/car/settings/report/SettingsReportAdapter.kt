/*
 * Lists report reasons in a RecyclerView. Submitted lists are diffed with the callback below, and
 * each row is a SettingsReportHolder that receives the click callback.
 */
package com.talrabex.music.car.settings.report

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick

class SettingsReportAdapter(
    private val onItemClick: ItemClick<UiReportReason>,
) : BaseSimpleAdapter<UiReportReason, SettingsReportHolder>(
    object : DiffUtil.ItemCallback<UiReportReason>() {

        /**
         * Identity and contents both use equals, so DiffUtil treats any changed item as a removal
         * plus an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: UiReportReason, newItem: UiReportReason): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: UiReportReason, newItem: UiReportReason): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsReportHolder {
        return SettingsReportHolder(parent, onItemClick)
    }
}
