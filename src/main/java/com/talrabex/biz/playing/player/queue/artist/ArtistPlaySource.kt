/*
 * Describes a play queue built from one artist. It fixes the type to ARTIST, takes the id and name
 * from the artist's base info, and keeps the sort type and passthrough map for later requests. It
 * hands itself to ArtistPlaySourceBuilder so that a changed copy can be made.
 */
package com.talrabex.biz.playing.player.queue.artist

import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.biz.playing.player.queue.PlayingSourceType
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.player.queue.BasePlaySource
import com.talrabex.music.common.idl.player.queue.CachedQueueStatus
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.souce.PlaySourceBuilder

/**
 * rawId and name fall back to an empty string when artist or its baseInfo is null.
 * cachedQueueStatus defaults to DISABLE_CACHED_QUEUE unless the caller passes another value.
 */
class ArtistPlaySource(
    val artist: NetArtist?,
    val sortType: NetArtistSortType?,
    var passthrough: Map<String, String>? = null,
    eventContext: EventContext?,
    startPlayableProvider: IStartPlayableProvider?,
    loadedQueue: PlayableQueue? = null,
    cachedQueueStatus: CachedQueueStatus? = CachedQueueStatus.DISABLE_CACHED_QUEUE,
    playReason: PlayReason? = null
) : BasePlaySource(
    type = PlayingSourceType.ARTIST,
    rawId = artist?.baseInfo?.id ?: "",
    name = artist?.baseInfo?.name ?: "",
    loadedQueue = loadedQueue,
    startPlayableProvider = startPlayableProvider,
    cachedQueueStatus = cachedQueueStatus,
    eventContext = eventContext,
    playReason = playReason
) {
    /**
     * Artist queues are never treated as recommendation queues, unlike DailyMixPlaySource.
     */
    override fun isRecommendQueue(): Boolean = false

    /**
     * Returns a new builder seeded from this source's fields; call its setters, then build(), to
     * get a modified copy while this instance stays as it is.
     */
    override fun getPlaySourceBuilder(): PlaySourceBuilder {
        return ArtistPlaySourceBuilder(
            this
        )
    }

    /**
     * Returns true for every item, so the item argument is never examined.
     */
    override fun needReportFeedRelatedItem(queueItem: IQueueItem): Boolean {
        return true
    }

    override fun enableCache(): Boolean {
        return true
    }

    /**
     * Allows the loaded queue to be shuffled locally, which DailyMixPlaySource refuses.
     */
    override fun canLocalShuffle(): Boolean {
        return true
    }

    override fun canShowInLastPlayQueue(): Boolean {
        return true
    }
}
