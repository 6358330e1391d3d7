/*
 * Extension that lets a possibly-null queue item become a StartPlayable in one nullable call.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.item.IQueueItem

fun IQueueItem?.toStartPlayable(
    offset: Int?,
    startReason: StartReason? = null
): StartPlayable? {
    // A null receiver yields null rather than a wrapper, so callers can chain the result with ?.
    this ?: return null
    return StartPlayable(
        playable = this,
        offset = offset,
        startReason = startReason
    )
}
