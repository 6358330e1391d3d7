/*
 * Holds a HistoryPlaySource's scene beside the base builder fields and passes them to the
 * constructor in its parameter order.
 */
package com.talrabex.biz.playing.player.queue.history

import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene
import com.talrabex.player.api.queue.souce.PlaySource

class HistoryPlaySourceBuilder(playSource: HistoryPlaySource) :
        BasePlaySourceBuilder(playSource) {

    private var mScene = playSource.scene

    override fun build(): PlaySource {
        return HistoryPlaySource(mEventContext,
                mStartPlayableProvider,
                mLoadedQueue,
                mStartTimeMs,
                mCachedQueueStatus,
                mScene
        )
    }

    /**
     * Returns Unit, unlike the chainable setters in the other builders, so it can't be chained.
     */
    fun setScene(scene: NetRecentPlayedScene) {
        this.mScene = scene
    }
}
