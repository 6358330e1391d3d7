package com.talrabex.player.impl.queue.load.provider

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.load.ICachedQueueLoader
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.load.getCachedQueueLoaderFactory
import com.talrabex.player.api.queue.load.getQueueLoadParams
import com.talrabex.player.api.queue.load.getQueueLoaderFactory
import com.talrabex.player.api.queue.souce.PlaySource

class QueueLoaderProvider : BasePlayerControllerService(), IQueueLoaderProviderService {
    override fun getCacheQueueLoader(playSource: PlaySource): ICachedQueueLoader? {
        // Null when no plain loader can be built; otherwise each call wraps it in a new cached
        // loader.
        return getQueueLoader(playSource)?.let {
            return getCachedQueueLoaderFactory(bid).newCacheQueueLoader(bid, it, playSource)
        }
    }

    /**
     * Load params are read again on every call; the result is null when no loader factory or no
     * load params exist for this bid.
     */
    override fun getQueueLoader(playSource: PlaySource): IPlayQueueLoader<PlaySource>? {
        return getQueueLoadParams(bid)?.let {
            getQueueLoaderFactory(bid)?.buildQueueLoader(playSource, it)
        }
    }
}
