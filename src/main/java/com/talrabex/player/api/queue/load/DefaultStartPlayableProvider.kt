/*
 * Supplies a fixed start item given at construction, which may be null.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.queue.item.IQueueItem

class DefaultStartPlayableProvider(private val mStartPlayable: IQueueItem?) : IStartPlayableProvider {
    override fun getStartPlayable(): IQueueItem? {
        return mStartPlayable
    }
}
