/*
 * Shared constants for search: result group ids and names, tab ids, localized tab names and cover
 * sizes. The localized names and pixel sizes come from CubeContext.getApplication() when the
 * object is first touched, so the application must exist by then. After that they stay fixed even
 * if the configuration changes.
 */
package com.talrabex.music.car.search.common

import com.talrabex.music.car.search.R
import com.talrabex.music.service.core.context.CubeContext

object SearchConst {
    const val UNKNOWN_ID = "__unknown_id__"

    val searchResultTypeIdGuess = "top_results"
    val searchResultTypeIdMusic = "tracks"
    val searchResultTypeIdArtist = "artists"
    val searchResultTypeIdPlaylist = "playlists"

    val searchResultTypeNameMusic = "歌曲"
    val searchResultTypeNameArtist = "音乐人"
    val searchResultTypeNamePlaylist = "歌单"

    val tabIdAll = "all"
    /**
     * Tab ids reuse the result type id values, so "tracks", "artists" and "playlists" are each
     * both a tab id and a group id.
     */
    val tabIdMusic = searchResultTypeIdMusic
    val tabIdArtist = searchResultTypeIdArtist
    val tabIdPlaylist = searchResultTypeIdPlaylist

    /**
     * 全部
     */
    val tabNameAll = CubeContext.getApplication()
        .getString(R.string.search_str_tab_name_all)

    /**
     * 音乐
     */
    val tabNameMusic = CubeContext.getApplication()
        .getString(R.string.search_str_tab_name_music)

    /**
     * 音乐人
     */
    val tabNameArtist = CubeContext.getApplication()
        .getString(R.string.search_str_tab_name_artist)

    /**
     * 歌单
     */
    val tabNamePlaylist = CubeContext.getApplication()
        .getString(R.string.search_str_tab_name_playlist)

    /**
     * Only the four tab ids have entries, and any other key returns null.
     */
    val tabIdToName = mapOf(
        tabIdAll to tabNameAll,
        tabIdMusic to tabNameMusic,
        tabIdArtist to tabNameArtist,
        tabIdPlaylist to tabNamePlaylist
    )

    /**
     * The guess group "top_results" is included here although no tab id maps to it.
     */
    val validSearchGroupIds = setOf(
        searchResultTypeIdGuess,
        searchResultTypeIdMusic,
        searchResultTypeIdArtist,
        searchResultTypeIdPlaylist
    )


    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the display in use at
     * initialization.
     */
    val coverSizePxArtist =
        CubeContext.getApplication().resources.getDimensionPixelSize(R.dimen.search_result_artist_cover_size)

    val coverSizePxPlaylist =
        CubeContext.getApplication().resources.getDimensionPixelSize(R.dimen.search_result_playlist_cover_size)
}
