package com.talrabex.music.common.idl.player.queue

import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.loopmode.QueueLoopModeContext
import com.talrabex.player.api.queue.souce.PlaySource

/**
 * A play source of the SDK: a player source that also carries its event context, whether the
 * cached queue may be used, and the icon shown for the queue.
 */
abstract class BasePlaySource(
    type: String,
    rawId: String,
    name: String,
    loadedQueue: PlayableQueue? = null,
    startTimeMs: Int? = null,
    startPlayableProvider: IStartPlayableProvider? = null,
    queueLoopModeContext: QueueLoopModeContext? = null,
    subType: String? = null,
    playReason: PlayReason? = null,
    val eventContext: EventContext? = null,
    val cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.USE_CACHED_QUEUE_IF_VALID,
    val queueIconUrl: String? = null
) : PlaySource(type, rawId, name, loadedQueue, startTimeMs, startPlayableProvider, queueLoopModeContext, subType, playReason) {

    abstract fun canShowInLastPlayQueue(): Boolean

    abstract fun enableCache(): Boolean

    abstract fun isRecommendQueue(): Boolean

    /**
     * Listening behaviour is kept for the session of recommended queues.
     */
    open fun needRecordSessionBehavior(): Boolean = isRecommendQueue()

    /**
     * Whether the queue is loaded again after the user logs in; a source may opt out.
     */
    open fun needRefreshWhenLogin(): Boolean = true

    /**
     * Whether a source restored at launch must skip the cached queue; a source may opt in.
     */
    open fun disableCacheWhenRecovery(): Boolean = false

    /**
     * Whether the server shuffles this queue when the loop mode is shuffle.
     */
    open fun shuffleFromServer(): Boolean = false

    abstract fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean
}
