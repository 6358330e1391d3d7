/*
 * Holds its items in a list that setItems replaces wholesale, followed by a full redraw.
 */
package com.bytedance.silkyfeed

class ListFeedAdapter(controllers: Map<Class<*>, Any> = mapOf()) : BaseFeedAdapter(controllers),
        Iterable<FeedItem> {
    private val items = mutableListOf<FeedItem>()

    override fun getItem(position: Int): FeedItem? {
        // An index out of range throws instead of returning null.
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    override fun iterator(): Iterator<FeedItem> {
        return items.iterator()
    }

    fun setItems(data: List<FeedItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
