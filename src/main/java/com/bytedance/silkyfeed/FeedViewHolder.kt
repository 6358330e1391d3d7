/*
 * Base holder whose lifecycle hooks default to no-ops. It also keeps a per-holder map of
 * controllers keyed by class, which the adapter fills and subclasses read through getController.
 */
package com.bytedance.silkyfeed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FeedViewHolder<Item : FeedItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val controllers = mutableMapOf<Class<*>, Any>()

    /**
     * Returns null when nothing is stored under that exact class.
     */
    fun <T> getController(clazz: Class<T>): T? {
        return controllers.get(clazz) as? T
    }

    open fun onBind(item: Item) {}

    open fun onBind(item: Item, payloads: List<Any>) {
        onBind(item)
    }

    open fun onUnBind(item: Item) {}

    open fun onRecycle(item: Item) {}

    open fun onRecycled() {}

    open fun onAttached() {}

    open fun onDetached() {}

   open fun onFailedRecycled() : Boolean{
        return false
    }

    fun putController(any: Any) {
        // The key is the runtime class, so a lookup by a supertype or an interface will not find
        // it.
        controllers.put(any.javaClass, any)
    }

    fun putController(controllers: Map<Class<*>, Any>) {
        // Entries with a key that is already present replace the earlier ones.
        this.controllers.putAll(controllers)
    }
}
