/*
 * Wraps a queue item with an optional start offset and reason.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.item.IQueueItem

class StartPlayable(
    val playable: IQueueItem,
    val offset: Int?,
    val startReason: StartReason?
) {

    /**
     * Reads queueItemId from the wrapped item on every access instead of storing a copy.
     */
    val playableId get() = playable.queueItemId
}
