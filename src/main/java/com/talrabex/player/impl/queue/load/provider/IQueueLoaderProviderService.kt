/*
 * Joins the base service contract and the queue loader provider into one service type.
 */
package com.talrabex.player.impl.queue.load.provider

import com.talrabex.player.api.queue.load.IQueueLoaderProvider
import com.talrabex.player.api.servicecenter.IBaseService

interface IQueueLoaderProviderService : IBaseService, IQueueLoaderProvider {

}
