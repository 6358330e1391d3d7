/*
 * Binds UiTab items into TabHolder rows. The click callback and both lambdas go to each holder, so
 * every bind reads the selected category and the playing state as they are at that moment, not a
 * stored copy.
 */
package com.talrabex.music.car.home.core.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.home.core.model.UiTab

class HomeMainTabAdapter(
    private val onItemClick: ItemClick<UiTab>,
    private val checkSelectedCategory: () -> String,
    private val isPlaying: () -> Boolean
) : BaseSimpleAdapter<UiTab, TabHolder>(
    object : DiffUtil.ItemCallback<UiTab>() {
        /**
         * Always false, so every item matched by areItemsTheSame is rebound on each new list,
         * which refreshes selection and playing visuals.
         */
        override fun areContentsTheSame(oldItem: UiTab, newItem: UiTab): Boolean {
            return false
        }

        /**
         * Identity here is UiTab's own equals.
         */
        override fun areItemsTheSame(oldItem: UiTab, newItem: UiTab): Boolean {
            return oldItem == newItem
        }
    }) {
    companion object {
        const val TAG = "HomeStdTabAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        return TabHolder(parent, onItemClick, checkSelectedCategory, isPlaying)
    }
}
