/*
 * Registers queue loader parameters as a per-player config service and looks them up by bid.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.servicecenter.ISinglePlayerConfigService
import com.talrabex.player.servicecenter.impl.ServiceCenter

interface IQueueLoadParamsConfig : ISinglePlayerConfigService {
    val queueLoadParams: IQueueLoaderParams

    override fun onRegistered() {
        super.onRegistered()
    }
}

/**
 * Returns null when ServiceCenter.get yields no service for bid.
 */
fun getQueueLoadParams(bid: String): IQueueLoaderParams? {
    val service = ServiceCenter.get(bid, IQueueLoadParamsConfig::class.java)
    return service?.queueLoadParams
}
