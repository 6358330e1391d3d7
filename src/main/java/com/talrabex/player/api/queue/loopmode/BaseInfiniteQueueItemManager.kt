/*
 * Keeps a real queue list that grows on demand. Whenever the mutable real queue is read while the
 * current index is on its last element, the subclass hook appendRealQueue runs first.
 * setOriginQueue hands the origin list to the base class and then empties the real queue, so
 * subclasses refill it after calling super. resetNextQueue rebuilds the real queue from the stored
 * origin queue and keeps the current item selected.
 */
package com.talrabex.player.api.queue.loopmode

import androidx.annotation.CallSuper
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.impl.logger.HostLogger

abstract class BaseInfiniteQueueItemManager(
    private val bid: String,
    playSource: PlaySource?
) : BaseLoopModeQueueItemController(bid, playSource) {
    private val mLogger = HostLogger("playerPlayQueue", "BaseInfiniteQueueManager")

    /**
     * Called only from getMutableRealQueue, when the current index is the last index.
     * Implementations add items to mRealQueue.
     */
    protected abstract fun appendRealQueue()

    override fun getBid() = bid
    protected val mRealQueue = arrayListOf<IQueueItem>()

    override fun getMutableRealQueue(): MutableList<IQueueItem> {
        // Example: with size 5 and current index 4, 4 == 4 triggers an append. An empty list with
        // index -1 also matches, since 0 - 1 == -1.
        if (mRealQueue.size - 1 == getCurrentIndex()) {
            appendRealQueue()
        }
        return mRealQueue
    }

    /**
     * The stored origin list is emptied in place before the base class clears its own state.
     */
    override fun clearQueue() {
        mOriginQueue?.clear()
        super.clearQueue()
    }


    /**
     * Returns false only when the current item or the origin queue is null. If the current item
     * still cannot be selected after the rebuild, that is logged but true is returned.
     */
    override fun resetNextQueue(): Boolean {
        val currentTrack = getCurrentQueueItem()
        if (currentTrack == null) {
            mLogger.e(IllegalStateException("currentTrack is null")) {
                "resetNextPlayQueue(), failed due to currentQueueItem is null"
            }
            return false
        }
        val originQueue = mOriginQueue
        if (originQueue == null) {
            mLogger.e(IllegalStateException("originQueue is null")) {
                "resetNextPlayQueue(), failed due to originQueue is null"
            }
            return false
        }
        // Going through getMutableRealQueue may first call appendRealQueue, and those items are
        // then cleared as well. setOriginQueue clears the real queue again afterwards.
        getMutableRealQueue().clear()
        setOriginQueue(originQueue, currentTrack)
        if (!setCurrentQueueItem(currentTrack, null)) {
            //失败就添加到 0，然后再次尝试
            getMutableRealQueue().add(0, currentTrack)
            if (!setCurrentQueueItem(currentTrack, null)) {
                mLogger.e {
                    "resetNextPlayQueue(), failed, setCurrentPlayable failed, $currentTrack"
                }
            }
        }
        return true
    }

    /**
     * Subclasses must call this first so the real queue is empty before they refill it, as
     * LinearManager does.
     */
    @CallSuper
    override fun setOriginQueue(originQueue: List<IQueueItem>, item: IQueueItem?) {
        super.setOriginQueue(originQueue, item)
        mRealQueue.clear()
    }
}
