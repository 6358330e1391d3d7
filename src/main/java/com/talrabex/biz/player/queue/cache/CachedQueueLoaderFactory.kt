/*
 * Creates a CachedQueueLoader for each request. The loader takes its play source from the origin
 * loader rather than from the playSource argument.
 */
package com.talrabex.biz.player.queue.cache

import com.talrabex.player.api.queue.load.ICachedQueueLoader
import com.talrabex.player.api.queue.load.ICachedQueueLoaderFactory
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * @description 缓存队列加载工厂类
 */
class CachedQueueLoaderFactory : ICachedQueueLoaderFactory {
    override fun newCacheQueueLoader(
        bid: String,
        originPlayableQueueLoader: IPlayQueueLoader<PlaySource>,
        playSource: PlaySource
    ): ICachedQueueLoader? {
        // The result is never null, even though the return type allows it.
        return CachedQueueLoader(bid, originPlayableQueueLoader)
    }
}
