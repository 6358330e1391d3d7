/*
 * Supplies the queue item that playback should start with, or null when there is none.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.item.IQueueItem

interface IStartPlayableProvider {
    fun getStartPlayable(): IQueueItem?
}
