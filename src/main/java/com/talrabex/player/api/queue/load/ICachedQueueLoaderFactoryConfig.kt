/*
 * Per-player config service that may supply a custom cached queue loader factory.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

interface ICachedQueueLoaderFactoryConfig : ISinglePlayerConfigService {
    fun getCachedQueueLoaderFactory(): ICachedQueueLoaderFactory?
}
