/*
 * Implements the car search API by handing artist, playlist and track queries to a search service
 * fetched from the ILunaClient instance. Each public method goes through performSearch, which
 * sends a voice-method request starting at cursor "0" and suspends until the Rx result arrives.
 * Only the first result group is read, and its items are filtered down to the wanted entity kind.
 * The response's request id and related-info string are copied into the returned wrapper.
 */
package com.talrabex.music.car.search.service

import com.talrabex.biz.playing.search.ISearchService
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.NetSearchResultItem
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.biz.playing.search.result.GetSearchResult
import com.talrabex.music.car.service.api.search.SearchService
import com.talrabex.music.car.service.api.search.data.SearchResultArtists
import com.talrabex.music.car.service.api.search.data.SearchResultPlaylists
import com.talrabex.music.car.service.api.search.data.SearchResultSongs
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.rx2.await
import java.util.UUID

class SearchServiceImpl : SearchService {
    companion object {
        private const val TAG = "Soda_Search__SearchServiceImpl"
    }

    /**
     * Lazy, so the service is looked up on the first search rather than at construction, and that
     * one instance is reused afterwards.
     */
    private val searchService: ISearchService by lazy { ILunaClient.inst().get(ISearchService::class.java) }

    override suspend fun searchArtist(key: String): SearchResultArtists {
        val result = performSearch(NetSearchType.SearchTypeArtist, key)
        // The request id comes from the response, not the UUID made in performSearch, and falls
        // back to an empty string when requestInfo is null.
        return SearchResultArtists(result.getSearchRelateInfo(), result.requestInfo?.requestId ?: "", result.getArtists())
    }

    override suspend fun searchPlaylist(key: String): SearchResultPlaylists {
        val result = performSearch(NetSearchType.SearchTypePlaylist, key)
        return SearchResultPlaylists(result.getSearchRelateInfo(), result.requestInfo?.requestId ?: "", result.getPlaylists())
    }

    override suspend fun searchSongs(key: String): SearchResultSongs {
        val result = performSearch(NetSearchType.SearchTypeTrack, key)
        return SearchResultSongs(result.getSearchRelateInfo(), result.requestInfo?.requestId ?: "", result.getTracks())
    }

    /**
     * 搜索
     */
    private suspend fun performSearch(searchType: NetSearchType, query: String): GetSearchResult {
        CubeLogger.d(TAG, "performSearch() start, searchType=$searchType, query=$query")

        // The same UUID is passed as both searchId and fromSearchId, so each search names itself
        // as its own origin.
        val requestId = UUID.randomUUID().toString()

        // await suspends until the Single emits; an error from it propagates to the caller because
        // nothing is caught here.
        val result = searchService.search(
                request = NetSearchRequest(
                        searchType = searchType,
                        query = query,
                        cursor = "0",
                        searchMethod = NetSearchMethod.VOICE,
                        searchId = requestId,
                        fromSearchId = requestId
                )).await()
        // Logs null rather than a count when there is no first result group.
        CubeLogger.d(TAG, "performSearch() success, size: ${result.results?.size}")
        return result
    }

    /**
     * getOrNull(0) yields null for an empty group list instead of throwing, and any groups after
     * the first are ignored.
     */
    private val GetSearchResult.results: List<NetSearchResultItem>?
        get() = data.resultGroups?.getOrNull(0)?.data

    /**
     * mapNotNull drops items whose entity or artist is null, so the list is null only when results
     * is null.
     */
    private fun GetSearchResult.getArtists(): List<NetArtist>? =
            results?.mapNotNull { it.entity?.artist }
    private fun GetSearchResult.getPlaylists(): List<NetPlaylist>? {
        return results?.mapNotNull { it.entity?.playlist }
    }

    private fun GetSearchResult.getTracks(): List<NetTrack>? {
        return results?.mapNotNull { it.entity?.track }
    }

    /**
     * Null when the response has no extra block.
     */
    private fun GetSearchResult.getSearchRelateInfo(): String? {
        return this.data.extra?.searchRelatedInfo
    }
}
