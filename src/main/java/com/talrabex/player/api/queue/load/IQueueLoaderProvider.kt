/*
 * Supplies a cached or a simple loader for a play source; each lookup may return null.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

interface IQueueLoaderProvider{

    fun getCacheQueueLoader(playSource: PlaySource): ICachedQueueLoader?

    fun getQueueLoader(playSource: PlaySource): ISimpleQueueLoader?
}
