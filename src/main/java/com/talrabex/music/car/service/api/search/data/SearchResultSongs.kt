/*
 * Song search result that starts playback from one chosen track while keeping the other results
 * alongside it. convertPlaySource picks the track and gathers the rest as related items. It reads
 * an optional search keyword from extras, then builds a SearchTrackPlaySource whose track list
 * holds only that track.
 */
package com.talrabex.music.car.service.api.search.data

import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource
import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySourceBuilder
import com.talrabex.music.common.idl.entity.feed.toNetFeedRelatedItem
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.souce.PlaySource

data class SearchResultSongs(
    override val searchRelateInfo: String?,
    override val requestId: String?,
    override val data: List<NetTrack>?
) : ISearchData<NetTrack> {
    override fun convertPlaySource(
        index: Int,
        extras: Map<String, Any>?,
    ): PlaySource? {
        val track = data?.getOrNull(index) ?: return null
        // Every item whose id equals the chosen track's id is dropped, including duplicates of it.
        // With ids a, b, a, choosing index 0 leaves only b. If the chosen track has a null id,
        // every track with a null id is removed too.
        val relatedList = data.filter {
            it.baseInfo?.id != track.baseInfo?.id
        }.map {
            it.toNetFeedRelatedItem()
        }
        // Missing extras or a missing keyword entry give an empty query; any other value becomes
        // text through toString.
        val keyword = extras?.getOrDefault("keyword", "")?.toString() ?: ""
        val context = EventContext.CREATOR.create().apply {
            requestId = this@SearchResultSongs.requestId
        }
        // searchClickTime is in whole seconds, from dividing the current millisecond time by 1000.
        val source = SearchTrackPlaySource(
            trackList = arrayListOf(track),
            searchClickTime = System.currentTimeMillis() / 1000,
            searchQuery = keyword,
            searchRelatedInfo = searchRelateInfo,
            searchRelatedItemList = relatedList,
            eventContext = context,
            loadedQueue = null,
            startPlayableProvider = null,
        )
        return SearchTrackPlaySourceBuilder(source).build()
    }
}
