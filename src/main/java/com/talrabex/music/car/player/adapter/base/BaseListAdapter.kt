/*
 * Single-layout RecyclerView adapter: DiffUtil matches items by id, the subclass layout doubles as
 * the view type, and each holder inflates that data-binding layout and is handed the adapter's
 * click handler, with binding delegated to the holder's update.
 */
package com.talrabex.music.car.player.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * 数据适配器基类
 */
abstract class BaseListAdapter<Binding : ViewDataBinding, Data : BaseData>(
    private val onItemClick: BaseClickEvent<Data>,
) : ListAdapter<Data, BaseListHolder<ViewDataBinding, Data>>(
    object : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Returning false makes every matched item rebind on each submitted list, even when its
         * data did not change.
         */
        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            // 始终视为内容已变化，使条目重新绑定
            return false
        }
    }
) {

    abstract fun setItemLayout(): Int


    // The layout resource id serves as the view type, so onCreateViewHolder receives it as
    // viewType and inflates it directly.
    final override fun getItemViewType(position: Int): Int {
        return setItemLayout()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> createBinding(layout: Int, parent: ViewGroup): T {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        ) as T
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseListHolder<ViewDataBinding, Data> {
        // All holders share the one click handler passed to the adapter.
        return ItemHolder(createBinding(viewType, parent), onItemClick)
    }

    final override fun onBindViewHolder(holder: BaseListHolder<ViewDataBinding, Data>, position: Int) {
        val itemData = getItem(position)
        holder.update(position, itemData)
    }
}
