/*
 * Declares how a loader is built for a given play source type from loader parameters.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.souce.PlaySource

interface IQueueLoaderFactory<T : PlaySource> {

    fun buildQueueLoader(playSource: T, params: IQueueLoaderParams):IPlayQueueLoader<T>
}
