/*
 * Defines a factory that turns a PlaySource into a playable queue adapter, or returns null.
 */
package com.talrabex.player.api.queue.adapter

import com.talrabex.player.api.queue.souce.PlaySource

interface IPlayableQueueAdapterFactory {
    fun newPlayableQueueAdapter(playSource: PlaySource): IPlayableQueueAdapter?
}
