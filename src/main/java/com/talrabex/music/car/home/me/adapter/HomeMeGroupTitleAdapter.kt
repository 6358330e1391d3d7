/*
 * Shows exactly one group title row. Its text comes from titleSupplier, which is called each time
 * the adapter is attached to a RecyclerView.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter

class HomeMeGroupTitleAdapter(
    private val titleSupplier: () -> String
) : BaseSimpleAdapter<String, HomeMeGroupTitleHolder>(object : DiffUtil.ItemCallback<String>() {
  override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = false

  /**
   * With both checks false, each submitted title counts as a new item, so a title returned again
   * after reattaching still replaces the old row.
   */
  override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = false
}) {

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    submitList(listOf(titleSupplier()))
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): HomeMeGroupTitleHolder = HomeMeGroupTitleHolder(parent)
}
