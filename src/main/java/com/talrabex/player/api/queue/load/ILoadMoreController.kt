/*
 * Decides, for a given load-more mode, whether another page should be loaded.
 */
package com.talrabex.player.api.queue.load

interface ILoadMoreController {
    fun needLoadMore(mode: LoadMoreMode): Boolean
}
