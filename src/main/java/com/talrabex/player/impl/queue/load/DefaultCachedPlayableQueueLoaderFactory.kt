/*
 * Supplies the default cached queue loader, which wraps a given origin loader for a bid.
 */
package com.talrabex.player.impl.queue.load

import com.talrabex.player.api.queue.load.DefaultCacheQueueLoader
import com.talrabex.player.api.queue.load.ICachedQueueLoader
import com.talrabex.player.api.queue.load.ICachedQueueLoaderFactory
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.souce.PlaySource

class DefaultCachedPlayableQueueLoaderFactory : ICachedQueueLoaderFactory {
    /**
     * Each call returns a new DefaultCacheQueueLoader built from bid and the origin loader; the
     * factory itself holds no state.
     */
    override fun newCacheQueueLoader(
        bid: String,
        originPlayableQueueLoader: IPlayQueueLoader<PlaySource>,
        playSource: PlaySource
    ): ICachedQueueLoader {
        return DefaultCacheQueueLoader(
            bid,
            originPlayableQueueLoader
        )
    }
}
