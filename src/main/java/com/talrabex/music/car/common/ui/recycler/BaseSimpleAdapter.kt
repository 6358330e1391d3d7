/*
 * ListAdapter base that hands binding and window attach and detach events to BaseSimpleHolder,
 * with each holder's item looked up by position.
 */
package com.talrabex.music.car.common.ui.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseSimpleAdapter<Data, Holder : BaseSimpleHolder<Data, *>>(
    diffCallback: DiffUtil.ItemCallback<Data>,
) : ListAdapter<Data, Holder>(diffCallback) {

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindData(position, getItem(position))
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        // getOrNull yields null for an out-of-range position such as -1, and the holder then skips
        // its callback.
        holder.onAttach(currentList.getOrNull(holder.adapterPosition))
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        holder.onDetach(currentList.getOrNull(holder.adapterPosition))
    }
}
