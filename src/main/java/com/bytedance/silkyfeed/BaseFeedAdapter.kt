/*
 * Connects RecyclerView to the FeedItem model. View types come from FeedTypeRegistry keyed on each
 * item's class, and holders are built by the registered factories and given the adapter's
 * controller map. Adapter lifecycle events are forwarded to the matching holder hooks. Subclasses
 * supply getItem and the item count.
 */
package com.bytedance.silkyfeed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseFeedAdapter(
        private val controllers: Map<Class<*>, Any> = mutableMapOf()
) : RecyclerView.Adapter<FeedViewHolder<FeedItem>>() {
    /**
     * The view may be recycled if either the framework default or the holder allows it.
     */
    override fun onFailedToRecycleView(holder: FeedViewHolder<FeedItem>): Boolean =
            super.onFailedToRecycleView(holder) ||
                    holder.onFailedRecycled()

    override fun onBindViewHolder(holder: FeedViewHolder<FeedItem>, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder unbound, so it keeps whatever it last showed.
        if (item != null) {
            holder.onBind(item)
        }
    }

    /**
     * Payload binds go to the holder's payload overload, which by default falls back to a full
     * bind.
     */
    override fun onBindViewHolder(holder: FeedViewHolder<FeedItem>, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (item != null) {
            holder.onBind(item, payloads)
        }
    }

    abstract fun getItem(position: Int): FeedItem?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder<FeedItem> {
        // An unknown type, such as the -1 returned for a null item or for a class without a
        // factory, gets a FallbackViewHolder with an empty View.
        val viewHolder = FeedTypeRegistry.createViewHolder(parent, viewType) as? FeedViewHolder<FeedItem>
        return if (viewHolder != null) {
            // The controllers are copied into the holder's own map.
            viewHolder.putController(controllers)
            viewHolder
        } else
            FallbackViewHolder(parent, View(parent.context))
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return FeedTypeRegistry.getItemType(item)
    }

    override fun onViewAttachedToWindow(holder: FeedViewHolder<FeedItem>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: FeedViewHolder<FeedItem>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onViewRecycled(holder: FeedViewHolder<FeedItem>) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    /**
     * Placeholder holder that keeps every default no-op hook.
     */
    class FallbackViewHolder(private val group: ViewGroup, itemView: View) : FeedViewHolder<FeedItem>(itemView) {

    }
}
