/*
 * Player config service that hands out the cached queue loader factory.
 */
package com.talrabex.biz.player.queue.cache

import com.talrabex.player.api.queue.load.ICachedQueueLoaderFactory
import com.talrabex.player.api.queue.load.ICachedQueueLoaderFactoryConfig
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

/**
 * 缓存队列工厂
 */
class CacheQueueLoaderFactoryConfigService : BaseSinglePlayerConfigService(),
    ICachedQueueLoaderFactoryConfig {

    /**
     * Builds a new CachedQueueLoaderFactory on every call instead of reusing one.
     */
    override fun getCachedQueueLoaderFactory(): ICachedQueueLoaderFactory =
        CachedQueueLoaderFactory()

}
