/*
 * Contract for picking a queue's start item from the last played item id and offset, where the
 * offset defaults to null.
 */
package com.talrabex.biz.player.queue.cache.finder

import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.StartPlayable

interface ICacheQueueStartPlayableFinder {
    fun findStartPlayable(
        lastPlayedQueueItemId: String?,
        playableQueue: PlayableQueue,
        lastPlayedQueueItemOffSet: Int? = null
    ): StartPlayable?
}
