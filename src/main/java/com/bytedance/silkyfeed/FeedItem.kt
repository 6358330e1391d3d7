/*
 * Base class for feed rows; both comparisons default to equals and there is no change payload.
 */
package com.bytedance.silkyfeed

abstract class FeedItem {
    open fun areItemsTheSame(newItem: FeedItem): Boolean = this == newItem

    open fun areContentsTheSame(newItem: FeedItem): Boolean = this == newItem

    open fun getChangePayload(newItem: FeedItem): Any? = null
}
