/*
 * Holds the state of one paging request; its cursor and hasMore properties read and write through
 * to queueLoadContext.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

data class LoadMoreContext(
    val isFirstPage: Boolean,
    val playSource: PlaySource,
    val queueLoadContext: QueueLoadContext,
    val queueLoadStartContext: QueueLoadStartContext
) {
    /**
     * Setting cursor changes queueLoadContext itself, so every other holder of that same object
     * sees the new value.
     */
    var cursor: String?
        get() = queueLoadContext.cursor
        set(value) {
            queueLoadContext.cursor = value
        }
    var hasMore: Boolean
        get() = queueLoadContext.hasMore
        set(value) {
            queueLoadContext.hasMore = value
        }
}
