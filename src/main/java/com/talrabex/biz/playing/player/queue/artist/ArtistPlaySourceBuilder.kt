/*
 * Copies an ArtistPlaySource's artist, sort type and passthrough map into mutable fields. Callers
 * replace these through chained setters, then build() makes a new source that also carries the
 * shared fields kept by BasePlaySourceBuilder.
 */
package com.talrabex.biz.playing.player.queue.artist

import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.player.api.queue.souce.PlaySource

class ArtistPlaySourceBuilder (playSource: ArtistPlaySource) :
    BasePlaySourceBuilder(playSource) {

    private var mArtist: NetArtist? = playSource.artist
    private var mSortType: NetArtistSortType? = playSource.sortType
    private var mPassthrough: Map<String, String>? = playSource.passthrough

    fun setArtist(artist: NetArtist?): ArtistPlaySourceBuilder {
        mArtist = artist
        return this
    }

    fun setSortType(sortType: NetArtistSortType?): ArtistPlaySourceBuilder {
        mSortType = sortType
        return this
    }

    /**
     * Takes only a non-null map, so this setter cannot reset passthrough to null.
     */
    fun setPassthrough(passthrough: Map<String, String>): ArtistPlaySourceBuilder {
        mPassthrough = passthrough
        return this
    }

    /**
     * Arguments are positional and must follow the ArtistPlaySource constructor order: artist,
     * sortType, passthrough, eventContext, provider, loadedQueue, cachedQueueStatus.
     */
    override fun build(): PlaySource {
        return ArtistPlaySource(
            mArtist,
            mSortType,
            mPassthrough,
            mEventContext,
            mStartPlayableProvider,
            mLoadedQueue,
            mCachedQueueStatus
        )
    }
}
