/*
 * Holds the string keys that tag a play source's type, which ArtistPlaySource and
 * DailyMixPlaySource pass to their base class, plus a helper that groups the playlist-backed
 * types.
 */
package com.talrabex.biz.playing.player.queue

object PlayingSourceType {
    const val EMPTY = "empty"
    const val AI_PLAYLIST = "ai_playlist"
    const val DAILY_MIX = "daily_mix"
    const val PLAYLIST = "playlist"
    const val FAVORITE_TRACK_PLAYLIST = "favorite_track_playlist"
    const val SELF_PLAYLIST = "self_playlist"
    const val OTHER_PLAYLIST = "other_playlist"
    const val DOUYIN_FAVORITE_TRACK_LIST = "douyin_favorite_track_playlist"
    const val LISTEN_LATER_PLAYLIST = "later_listen_playlist"
    const val ARTIST = "artist"
    const val SEARCH_TRACK = "search_one_track"
    const val HISTORY= "history"
    const val MEMORY = "memory"

    /**
     * Builds a new list on each call holding seven of the thirteen types, leaving out EMPTY,
     * DAILY_MIX, ARTIST, SEARCH_TRACK, HISTORY and MEMORY.
     */
    fun getPlaylistQueueTypeList() = listOf(
        PLAYLIST,
        FAVORITE_TRACK_PLAYLIST,
        DOUYIN_FAVORITE_TRACK_LIST,
        SELF_PLAYLIST,
        OTHER_PLAYLIST,
        LISTEN_LATER_PLAYLIST,
        AI_PLAYLIST
    )
}
