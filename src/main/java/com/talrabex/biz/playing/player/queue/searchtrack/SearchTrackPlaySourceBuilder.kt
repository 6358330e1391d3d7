/*
 * Holds the search-specific fields of a SearchTrackPlaySource so they can be changed and turned
 * into a new source. Each field starts from the source passed in. The setters each replace one
 * field and return the builder, so calls can be chained. build then hands the current values, plus
 * the shared fields kept by the base builder, to a new source.
 */
package com.talrabex.biz.playing.player.queue.searchtrack

import com.talrabex.music.common.idl.entity.feed.NetFeedRelatedItem
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queue.BasePlaySourceBuilder
import com.talrabex.player.api.queue.souce.PlaySource

class SearchTrackPlaySourceBuilder(
    playSource: SearchTrackPlaySource
) : BasePlaySourceBuilder(playSource) {
    /**
     * Seeding from the source means any field left unset keeps the source's value in the built
     * copy.
     */
    private var mTrackList: List<NetTrack>? = playSource.trackList
    private var mSearchClickTime: Long? = playSource.searchClickTime
    private var mSearchQuery: String? = playSource.searchQuery
    private var mSearchRelatedInfo: String? = playSource.searchRelatedInfo
    private var mSearchRelatedItemList: List<NetFeedRelatedItem>? = playSource.searchRelatedItemList

    fun setTrackList(trackList: List<NetTrack>?): SearchTrackPlaySourceBuilder {
        mTrackList = trackList
        return this
    }

    fun setSearchClickTime(searchClickTime: Long?): SearchTrackPlaySourceBuilder {
        mSearchClickTime = searchClickTime
        return this
    }

    fun setSearchQuery(searchQuery: String?): SearchTrackPlaySourceBuilder {
        mSearchQuery = searchQuery
        return this
    }

    fun setSearchRelatedInfo(searchRelatedInfo: String?): SearchTrackPlaySourceBuilder {
        mSearchRelatedInfo = searchRelatedInfo
        return this
    }

    /**
     * Unlike the other setters this one takes a non-null list, so the related items cannot be
     * cleared to null here.
     */
    fun setSearchRelatedItemList(searchRelatedItemList: List<NetFeedRelatedItem>): SearchTrackPlaySourceBuilder {
        mSearchRelatedItemList = searchRelatedItemList
        return this
    }

    /**
     * Every call makes a new source. The event context, loaded queue, start provider, cache
     * status and play reason come from the base builder fields.
     */
    override fun build(): PlaySource {
        // The new source recomputes its id from mTrackList, so changing the track list also
        // changes the id.
        return SearchTrackPlaySource(
            trackList = mTrackList,
            searchClickTime = mSearchClickTime,
            searchQuery = mSearchQuery,
            searchRelatedInfo = mSearchRelatedInfo,
            searchRelatedItemList = mSearchRelatedItemList,
            eventContext = mEventContext,
            loadedQueue = mLoadedQueue,
            startPlayableProvider = mStartPlayableProvider,
            cachedQueueStatus = mCachedQueueStatus,
            playReason = mPlayReason
        )
    }
}
