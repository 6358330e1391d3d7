/*
 * Declares hooks that let an implementer veto or alter queue operations; every method has a
 * default body returning false, so an implementer overrides only the checks it needs.
 */
package com.talrabex.player.api.queue

import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.toInterceptResult
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

interface IPlayQueueInterceptor {
    /**
     * Unlike the other hooks, this one returns an InterceptResult, built here from false through
     * toInterceptResult.
     */
    fun onInterceptChangePlaySource(source: PlaySource): InterceptResult {
        return false.toInterceptResult()
    }

    fun onInterceptSetQueue(queue: Collection<IQueueItem>, source: PlaySource): Boolean {
        return false
    }

    fun onInterceptSkipPrevious(): Boolean {
        return false
    }

    fun onInterceptSkipNext(): Boolean {
        return false
    }

    fun shouldSkipQueueItem(queueItem: IQueueItem): Boolean {
        return false
    }
}
