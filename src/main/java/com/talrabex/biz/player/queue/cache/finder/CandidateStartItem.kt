/*
 * Pairs a queue item with an offset and turns them into a StartPlayable whose third argument is
 * null.
 */
package com.talrabex.biz.player.queue.cache.finder

import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.StartPlayable

class CandidateStartItem(val queueItem: IQueueItem, val offset: Int) {
    fun toStartPlayable(): StartPlayable {
        return StartPlayable(queueItem, offset, null)
    }
}
