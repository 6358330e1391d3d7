/*
 * Holds at most one placeholder row that marks a group as empty. toggleShowHide switches between a
 * one-item list and an empty list.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter

class HomeMeGroupEmptyAdapter :
    BaseSimpleAdapter<Unit, HomeMeGroupEmptyHolder>(object : DiffUtil.ItemCallback<Unit>() {
      /**
       * All Unit items compare equal, so submitting the single item again produces no change and
       * no rebind.
       */
      override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = true

      override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
    }) {

  // 切换组 show or hide
  fun toggleShowHide(showEmpty: Boolean) {
    submitList(if (showEmpty) listOf(Unit) else emptyList())
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): HomeMeGroupEmptyHolder = HomeMeGroupEmptyHolder(parent)
}
