/*
 * A per-player config service that supplies the queue adapter factory, which
 * getQueueAdapterFactory reads through ServiceCenter.
 */
package com.talrabex.player.api.queue.adapter

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService

interface IPlayableQueueAdapterFactoryConfig : ISinglePlayerConfigService{
    val queueAdapterFactory: IPlayableQueueAdapterFactory
}
