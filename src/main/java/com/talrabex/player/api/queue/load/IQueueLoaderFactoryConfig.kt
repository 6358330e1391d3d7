/*
 * Exposes the queue loader factory as a compulsive per-player config service and looks it up by
 * bid.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.ICompulsiveSinglePlayerConfigService
import com.talrabex.player.servicecenter.impl.ServiceCenter

interface IQueueLoaderFactoryConfig : ICompulsiveSinglePlayerConfigService {
    val queueLoaderFactory: IQueueLoaderFactory<PlaySource>

    override fun onRegistered() {
        super.onRegistered()
    }
}

/**
 * The factory is typed to PlaySource itself, so it accepts any source. Returns null when
 * ServiceCenter.get finds no service for bid.
 */
fun getQueueLoaderFactory(bid: String): IQueueLoaderFactory<PlaySource>? {
    val service =
        ServiceCenter.get(bid, IQueueLoaderFactoryConfig::class.java)
    return service?.queueLoaderFactory
}
