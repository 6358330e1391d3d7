/*
 * Wraps a NetPlaylist as a play source whose raw id and name come from the playlist. It answers
 * true to the shuffle, last-play-queue and caching checks and false to the recommendation check.
 * Its queue type is computed by CompositePlaySourceTemplate from this instance, and that result
 * decides feed-item reporting. PlaylistPlaySourceBuilder keeps the playlist, so a changed copy can
 * be built.
 */
package com.talrabex.biz.playing.player.queue.playlist

import com.talrabex.music.common.arch.player.queue.CompositePlaySourceTemplate
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.loopmode.QueueLoopModeContext
import com.talrabex.player.api.queue.souce.PlaySourceBuilder

/**
 * The playlist is nullable. A null playlist, or missing base info, id or title, gives an empty raw
 * id or name instead of failing.
 */
class PlaylistPlaySource(val playlist: NetPlaylist?,
                         loadedQueue: PlayableQueue?,
                         eventContext: EventContext?,
                         startPlayableProvider: IStartPlayableProvider?,
                         cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.DISABLE_CACHED_QUEUE,
                         queueLoopModeContext: QueueLoopModeContext? = null,
                         playReason: PlayReason? = null
) :
        BasePlaySource("playlist",
                rawId = playlist?.baseInfo?.id ?: "",
                name = playlist?.baseInfo?.title ?: "",
                loadedQueue,
                startPlayableProvider = startPlayableProvider,
                eventContext = eventContext, cachedQueueStatus = cachedQueueStatus,
                playReason = playReason,
                queueLoopModeContext = queueLoopModeContext) {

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
        return PlaylistPlaySourceBuilder(this)
    }

    /**
     * Computed by CompositePlaySourceTemplate on each call rather than stored.
     */
    override fun getQueueType(): String {
        return CompositePlaySourceTemplate.getQueueType(this)
    }

    override fun isRecommendQueue(): Boolean {
        return false
    }

    /**
     * Same answer for every item: false only when the queue type is "ai_playlist", otherwise true.
     */
    override fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean {
        return getQueueType() != "ai_playlist"
    }
}
