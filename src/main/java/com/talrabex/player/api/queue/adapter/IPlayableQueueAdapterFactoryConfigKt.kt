/*
 * Resolves the queue adapter factory for the given bid. It asks ServiceCenter for that bid's
 * IPlayableQueueAdapterFactoryConfig and uses its factory. If there is none, it builds a new
 * DefaultPlayableQueueAdapterFactory on each call.
 */
@file:JvmName("IPlayableQueueAdapterFactoryConfigKt")

package com.talrabex.player.api.queue.adapter

import com.talrabex.player.impl.queue.DefaultPlayableQueueAdapterFactory
import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getQueueAdapterFactory(bid: String): IPlayableQueueAdapterFactory{
    return ServiceCenter.get(bid, IPlayableQueueAdapterFactoryConfig::class.java)?.queueAdapterFactory
        ?: DefaultPlayableQueueAdapterFactory()
}
