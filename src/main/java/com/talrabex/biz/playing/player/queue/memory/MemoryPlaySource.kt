/*
 * Describes an in-memory queue source whose behaviour comes from constructor flags instead of
 * fixed answers. The shuffle and last-play-queue checks return canLocalShuffle and
 * canReportInRecentQueue, and both default to false. The base type is always "memory", while the
 * raw id, name and reported queue type can be overridden. Caching, recommendation and feed-item
 * reporting are always off. MemoryPlaySourceBuilder reads these properties back so that a copy can
 * be built with changes.
 */
package com.talrabex.biz.playing.player.queue.memory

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
 * 记忆队列
 */
class MemoryPlaySource constructor(
        eventContext: EventContext?,
        startPlayableProvider: IStartPlayableProvider? = null,
        loadedQueue: PlayableQueue? = null,
        cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.DISABLE_CACHED_QUEUE,
        playReason: PlayReason? = null,
        queueLoopModeContext: QueueLoopModeContext? = null,
        rawId: String = "memory",
        name: String = "MemoryPlaySource",
        queueType: String? = null,
        val canReportInRecentQueue: Boolean = false,
        val canLocalShuffle: Boolean = false
) :
        BasePlaySource("memory",
                rawId = rawId,
                name = name,
                loadedQueue,
                startPlayableProvider = startPlayableProvider,
                eventContext = eventContext, cachedQueueStatus = cachedQueueStatus,
                playReason = playReason,
                queueLoopModeContext = queueLoopModeContext) {
    /**
     * Null means "not set", and getQueueType then falls back to "memory".
     */
    private val mQueueType: String? = queueType


    override fun canLocalShuffle(): Boolean {
        return canLocalShuffle
    }

    /**
     * Controlled by the constructor flag canReportInRecentQueue, so the default instance is not
     * shown.
     */
    override fun canShowInLastPlayQueue(): Boolean {
        return canReportInRecentQueue
    }

    override fun enableCache(): Boolean {
        return false
    }

    override fun getPlaySourceBuilder(): PlaySourceBuilder {
        return MemoryPlaySourceBuilder(this)
    }

    /**
     * A null queueType gives "memory", and a queueType of "x" gives "x".
     */
    override fun getQueueType(): String {
        return mQueueType ?: "memory"
    }

    override fun isRecommendQueue(): Boolean {
        return false
    }

    override fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean {
        return false
    }
}
