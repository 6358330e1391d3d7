/*
 * Uses the origin queue as the real queue. After the base class clears it, every origin item is
 * copied in order, and nothing is appended when the last item is reached.
 */
package com.talrabex.player.api.queue.loopmode

import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource

open class LinearManager(bid: String, playSource: PlaySource?) :
    BaseInfiniteQueueItemManager(bid, playSource) {

    override fun setOriginQueue(originQueue: List<IQueueItem>, item: IQueueItem?) {
        super.setOriginQueue(originQueue, item)
        mRealQueue.addAll(originQueue)
    }

    override fun appendRealQueue() {
        // To do nothing
    }

}
