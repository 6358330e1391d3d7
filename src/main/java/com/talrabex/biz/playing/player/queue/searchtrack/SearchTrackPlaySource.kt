/*
 * Describes a play queue built from tracks picked in search results, keeping the search query,
 * click time and related-item data alongside the track list. The base source gets a fixed type
 * key, an id made from the track ids and a localized name. getPlaySourceBuilder returns a builder
 * seeded from this instance, so a changed copy can be built. The overrides fix its behaviour:
 * shown in the last play queue, cache enabled, related items reported, treated as a recommend
 * queue, no local shuffle.
 */
package com.talrabex.biz.playing.player.queue.searchtrack

import com.talrabex.music.biz.playing.api.R
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.souce.PlaySourceBuilder

/**
 * For tracks with ids "12" and "34" plus one with no id, the id is "12_34"; a null or empty list
 * gives "". searchRelatedItemList is a transient field, so serialization that honours the modifier
 * leaves it out.
 */
class SearchTrackPlaySource(
    val trackList: List<NetTrack>?,
    val searchClickTime: Long?,
    val searchQuery: String?,
    val searchRelatedInfo: String?,
    @Transient
    val searchRelatedItemList: List<NetFeedRelatedItem>?,
    eventContext: EventContext?,
    loadedQueue: PlayableQueue?,
    startPlayableProvider: IStartPlayableProvider?,
    cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.DISABLE_CACHED_QUEUE,
    playReason: PlayReason? = null
) : BasePlaySource(
    "search_one_track",
    // ids of the tracks that have one, joined by "_"
    trackList?.mapNotNull { it.baseInfo?.id }?.joinToString("_") ?: "",
    name = R.string.playing_title_search_one_track.getString(),
    loadedQueue = loadedQueue,
    startPlayableProvider = startPlayableProvider,
    eventContext = eventContext,
    cachedQueueStatus = cachedQueueStatus,
    playReason = playReason
) {
    // A new builder is made on each call and starts from this source's current values.
    override fun getPlaySourceBuilder(): PlaySourceBuilder {
        return SearchTrackPlaySourceBuilder(this)
    }

    override fun canShowInLastPlayQueue(): Boolean {
        return true
    }

    // Answers true for every queue item; the argument is not inspected.
    override fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean {
        return true
    }

    override fun enableCache(): Boolean {
        return true
    }

    // Local shuffling is always refused for this source.
    override fun canLocalShuffle(): Boolean {
        return false
    }

    override fun isRecommendQueue(): Boolean {
        return true
    }
}
