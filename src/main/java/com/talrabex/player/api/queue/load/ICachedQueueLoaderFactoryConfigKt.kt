/*
 * Finds the cached loader factory configured for a bid, using the default factory when no config
 * is registered or it returns null.
 */
@file:JvmName("ICachedQueueLoaderFactoryConfigKt")

package com.talrabex.player.api.queue.load

import com.talrabex.player.impl.queue.load.DefaultCachedPlayableQueueLoaderFactory
import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getCachedQueueLoaderFactory(bid: String): ICachedQueueLoaderFactory {
    return ServiceCenter.get(bid, ICachedQueueLoaderFactoryConfig::class.java)?.getCachedQueueLoaderFactory()
        ?: DefaultCachedPlayableQueueLoaderFactory()
}
