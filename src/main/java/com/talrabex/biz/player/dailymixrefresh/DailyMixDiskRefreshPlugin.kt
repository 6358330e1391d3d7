/*
 * Player controller service that forces one "load more next" request after a queue load whose
 * strategy asks for it. The listener is added in onRegister. It records the strategy's answer on
 * each successful next-page load, and the following render start consumes it to request more
 * items. mNeedForceLoadMore is the only state shared between these two callbacks.
 */
package com.talrabex.biz.player.dailymixrefresh

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.QueueLoadEndContext
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.souce.PlaySource

class DailyMixDiskRefreshPlugin : BasePlayerControllerService(), IDailyMixDiskRefreshPlugin {
    private val mLogger = HostLogger("playerPlayQueue", "DailyMixRefreshPlugin")

    /**
     * 队列加载策略要求强制加载更多时置位，在下一次渲染开始时消费。
     */
    private var mNeedForceLoadMore = false

    private val mPlayerListener = object : IPlayerListener {

        /**
         * 检查队列加载strategy的needForceLoadMore
         */
        override fun onPlayQueueLoadNextSuccess(
            mustNotBeNull: Boolean,
            playSource: PlaySource,
            queue: PlayableQueue,
            loadStartContext: QueueLoadStartContext,
            loadEndContext: QueueLoadEndContext
        ) {
            // Each successful load overwrites the flag with the latest strategy's answer, so an
            // earlier unconsumed request is replaced.
            mNeedForceLoadMore = queue.loadStrategy?.needForceLoadMore().isTrue()
            mLogger.i { "onPlayQueueLoadSuccess(), mNeedForceLoadMore: $mNeedForceLoadMore" }
        }

        override fun onRenderStart(curPlayable: IPlayable) {
            maybeForceLoadMore(curPlayable)
        }
    }

    private fun maybeForceLoadMore(curPlayable: IPlayable) {
        mLogger.i { "maybeForceLoadMore(), mNeedForceLoadMore: $mNeedForceLoadMore, playable: $curPlayable" }
        // Render starts with no pending request do nothing, so ordinary playback never triggers a
        // load here.
        if (!mNeedForceLoadMore) return

        // Cleared before the load call, so later renders don't repeat it. This holds even when
        // playerController is null and no load happens.
        mNeedForceLoadMore = false
        // Asks only for the NEXT direction and tags the trigger as first playable render.
        playerController?.maybeLoadMorePlayableList(true, setOf(LoadMoreMode.NEXT), TriggerType.FIRST_PLAYABLE_RENDER)
    }

    override fun onRegister(bid: String) {
        super.onRegister(bid)
        playerController?.addPlayerListener(mPlayerListener)
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // Removing the listener stops the callbacks from changing the flag after unregistering.
        playerController?.removePlayerListener(mPlayerListener)
    }
}
