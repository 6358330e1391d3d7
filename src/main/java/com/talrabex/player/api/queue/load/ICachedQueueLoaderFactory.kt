/*
 * Builds a cached loader around an origin loader for a bid and play source; the result may be
 * null.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

interface ICachedQueueLoaderFactory {
    fun newCacheQueueLoader(
        bid: String,
        originPlayableQueueLoader: IPlayQueueLoader<PlaySource>,
        playSource: PlaySource
    ): ICachedQueueLoader?
}
