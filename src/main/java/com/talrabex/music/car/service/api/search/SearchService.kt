/*
 * Service contract for keyword searches, with one suspend function each for songs, playlists and
 * artists. Each returns its own result type, whose items can be turned into play sources through
 * ISearchData.
 */
package com.talrabex.music.car.service.api.search

import com.talrabex.music.car.service.api.search.data.SearchResultArtists
import com.talrabex.music.car.service.api.search.data.SearchResultPlaylists
import com.talrabex.music.car.service.api.search.data.SearchResultSongs

import bdpservice.BdpService

interface SearchService:BdpService {
    suspend fun searchSongs(key: String): SearchResultSongs

    suspend fun searchPlaylist(key: String):SearchResultPlaylists

    suspend fun searchArtist(key: String):SearchResultArtists
}
