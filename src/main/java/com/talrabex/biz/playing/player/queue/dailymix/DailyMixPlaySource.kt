/*
 * Describes the daily-mix queue: type DAILY_MIX with an empty rawId, marked as a recommendation
 * queue that may reuse a valid cached queue. It cannot shuffle locally and is kept out of the
 * last-play list. Its extra fields are the scene mode id, sub-scene name, selection timestamp and
 * expiry in seconds, and they are carried through DailyMixPlaySourceBuilder when copies are made.
 */
package com.talrabex.biz.playing.player.queue.dailymix

import com.talrabex.biz.playing.player.queue.PlayingSourceType
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.LunaScene
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.souce.PlaySourceBuilder

/**
 * subType, sceneModeId, preferenceOrSceneModeSelectTimeStamp and expireDurationS have no default
 * and must be passed, though each may be null.
 */
class DailyMixPlaySource(
    eventContext: EventContext? = EventContext.create().also {
        it.sceneName = LunaScene.TrackReco
    },
    cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.USE_CACHED_QUEUE_IF_VALID,
    loadedQueue: PlayableQueue? = null,
    subType: String?,
    name: String? = null,
    startPlayableProvider: IStartPlayableProvider? = null,
    queueIconUrl: String? = null,
    // 调频的ID
    val sceneModeId: Int?,
    // 场景名!!
    val subSceneName: String? = null,
    val preferenceOrSceneModeSelectTimeStamp: Long?,
    // 有效期 （单位为s）
    val expireDurationS: Long?
) : BasePlaySource(
    type = PlayingSourceType.DAILY_MIX,
    rawId = "",
    name = name ?: "",
    loadedQueue = loadedQueue,
    startPlayableProvider = startPlayableProvider,
    subType = subType,
    queueIconUrl = queueIconUrl,
    eventContext = eventContext,
    cachedQueueStatus = cachedQueueStatus
) {
    // Excluded from the last-play queue list, unlike ArtistPlaySource.
    override fun canShowInLastPlayQueue(): Boolean = false

    override fun isRecommendQueue(): Boolean = true

    override fun getPlaySourceBuilder(): PlaySourceBuilder = DailyMixPlaySourceBuilder(this)

    // Never reports feed-related items, whatever item is passed.
    override fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean = false

    override fun enableCache(): Boolean = true

    override fun canLocalShuffle(): Boolean = false
}
