/*
 * Exposes the adapter factory as a player config service; the getter builds a new
 * PlayableQueueAdapterFactory on every access, so no instance is shared.
 */
package com.talrabex.biz.player.queue.adapter

import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapterFactory
import com.talrabex.player.api.queue.adapter.IPlayableQueueAdapterFactoryConfig
import com.talrabex.player.api.servicecenter.BaseSinglePlayerConfigService

class PlayableQueueAdapterFactoryConfig : BaseSinglePlayerConfigService(), IPlayableQueueAdapterFactoryConfig {
    override val queueAdapterFactory: IPlayableQueueAdapterFactory
        get() = PlayableQueueAdapterFactory()
}
