/*
 * Assigns int view-type ids to FeedItem subclasses lazily on first lookup and maps each id back to
 * a ViewHolderFactory. Ids start at 1 and increase, so the first class registered gets 1 and the
 * next gets 2; -1 means no type.
 */
package com.bytedance.silkyfeed

import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger

object FeedTypeRegistry {
    private val typeIds = mutableMapOf<Class<out FeedItem>, Int>()
    private val factories = mutableMapOf<Int, ViewHolderFactory>()
    private val idGenerator = AtomicInteger(0)

    // Each item class exposes its view holder factory in a static SILKY_ITEM field.
    @Synchronized
    private fun registerItemType(itemClass: Class<out FeedItem>) {
        // Passing itemClass to get only works because the field is static; a missing field or
        // access error is printed, and the class stays unregistered.
        try {
            val silkyItem = itemClass.getDeclaredField("SILKY_ITEM").get(itemClass)
            val viewHolderFactory = silkyItem as? ViewHolderFactory
            // Checked again inside the synchronized method so that two threads registering the
            // same class at once don't assign two ids; a SILKY_ITEM value that is not a factory
            // leaves the class unregistered.
            if (viewHolderFactory != null && !typeIds.containsKey(itemClass)) {
                val typeId = idGenerator.incrementAndGet()
                typeIds[itemClass] = typeId
                factories[typeId] = viewHolderFactory
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder<out FeedItem>? {
        return factories[viewType]?.createViewHolder(parent)
    }

    fun getItemType(feedItem: FeedItem?): Int {
        return if (feedItem != null) {
            getTypeId(feedItem.javaClass)
        } else {
            -1;
        }
    }

    /**
     * Classes that failed to register return -1 and are retried on every lookup.
     */
    fun getTypeId(itemClass: Class<out FeedItem>): Int {
        if (!typeIds.containsKey(itemClass)) {
            registerItemType(itemClass)
        }
        return typeIds[itemClass] ?: -1
    }
}
