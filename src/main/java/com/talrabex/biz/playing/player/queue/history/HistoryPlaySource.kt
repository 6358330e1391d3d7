/*
 * Describes the recently played queue as a play source. Its type and raw id are both "history",
 * and its name is read from a string resource when the source is constructed. It answers true to
 * the shuffle, last-play-queue, caching and feed-item reporting checks, and false to the
 * recommendation check. HistoryPlaySourceBuilder copies the scene and the base fields, so a
 * changed instance can be built from an existing one.
 */
package com.talrabex.biz.playing.player.queue.history

import com.talrabex.music.biz.playing.api.R
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.souce.PlaySourceBuilder

/**
 * startTime is passed to the base as startTimeMs. scene defaults to the me-tab recent-played scene
 * and is a public val so that the builder can read it.
 */
class HistoryPlaySource constructor(eventContext: EventContext?,
                                    startPlayableProvider: IStartPlayableProvider? = null,
                                    loadedQueue: PlayableQueue? = null,
                                    startTime: Int? = null,
                                    cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.DISABLE_CACHED_QUEUE,
                                    val scene: NetRecentPlayedScene = NetRecentPlayedScene.RecentPlayedSceneMeTab
) :
        BasePlaySource("history",
                "history",
                R.string.playing_title_history.getString(),
                loadedQueue = loadedQueue,
                startTimeMs = startTime,
                startPlayableProvider = startPlayableProvider,
                eventContext = eventContext, cachedQueueStatus = cachedQueueStatus
        ) {

    override fun canLocalShuffle(): Boolean {
        return true
    }

    override fun canShowInLastPlayQueue(): Boolean {
        return true
    }

    override fun enableCache(): Boolean {
        return true
    }

    override fun getPlaySourceBuilder(): PlaySourceBuilder {
        return HistoryPlaySourceBuilder(this)
    }

    override fun isRecommendQueue(): Boolean {
        return false
    }

    /**
     * Returns true for every queue item without looking at it.
     */
    override fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean {
        return true
    }
}
