/*
 * Decides whether more playables should be loaded before or after the current position. It asks
 * the play queue controller whether that position lies within a fixed distance of the chosen end,
 * and it logs each decision.
 */
package com.talrabex.player.impl.queue

import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.load.ILoadMoreController
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.impl.logger.HostLogger

class DefaultLoadMoreController(private val mQueueController: IPlayQueueController) : ILoadMoreController {
    private val mLogger = HostLogger(TAG, "LoadMoreController@${hashCode()}")
    /**
     * This is a val taken from LOAD_THRESHOLD, so every check passes 3 to the queue controller.
     */
    private val mPlayableLeftToLoad = LOAD_THRESHOLD

    private fun isInLastQueueItem(playableLeftToLoad: Int): Boolean {
        return mQueueController.isInLastQueueItem(playableLeftToLoad)
    }

    private fun isInPrevQueueItem(playableLeftToLoad: Int): Boolean {
        return mQueueController.isInPrevQueueItem(playableLeftToLoad)
    }

    override fun needLoadMore(mode: LoadMoreMode): Boolean {
        val playableLeftToLoad = mPlayableLeftToLoad
        // The when is exhaustive over LoadMoreMode, so a new mode will not compile until it is
        // mapped here.
        val needLoadMore = when (mode) {
            LoadMoreMode.PREV -> isInPrevQueueItem(playableLeftToLoad)
            LoadMoreMode.NEXT -> isInLastQueueItem(playableLeftToLoad)
        }
        mLogger.i {
            "needLoadMore(), playableLeftToLoad: $playableLeftToLoad, isInLastQueueItem: $needLoadMore, mode=$mode"
        }

        return needLoadMore
    }

    companion object {
        private const val TAG = "playerPlayQueue"
        private const val LOAD_THRESHOLD = 3
    }
}
