/*
 * Builds view holders by inflating a layout into the parent and wrapping the resulting view with a
 * supplied constructor.
 */
package com.bytedance.silkyfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ViewHolderFactory {
    companion object {
        fun <T : FeedItem> create(
                getLayoutId: () -> Int,
                getViewHolder: (View) -> FeedViewHolder<T>
        ): ViewHolderFactory =
                LayoutViewHolderFactory(getLayoutId, getViewHolder)

        private class LayoutViewHolderFactory<T : FeedItem>(
                private val getLayoutId: () -> Int,
                private val getViewHolder: (View) -> FeedViewHolder<T>
        ) : ViewHolderFactory {
            override fun createViewHolder(parent: ViewGroup): FeedViewHolder<out FeedItem>? {
                // The layout id is read on every call, and attachToRoot is false because
                // RecyclerView attaches the view itself.
                val view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false)
                return getViewHolder(view)
            }
        }
    }

    fun createViewHolder(parent: ViewGroup): FeedViewHolder<out FeedItem>?
}
