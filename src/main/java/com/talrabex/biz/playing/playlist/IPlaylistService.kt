/*
 * Declares the playlist operations: paging through the user's playlists and saved collections,
 * reading one playlist's contents, and adding or removing media. Each call returns an RxJava
 * Single that emits one wrapped response or an error. Paged calls take an optional cursor and
 * count, and their responses carry a next cursor and a has-more flag for the following page.
 */
package com.talrabex.biz.playing.playlist

import com.talrabex.biz.playing.playlist.net.NetAppendPlaylistMediaResponseData
import com.talrabex.biz.playing.playlist.net.NetDeletePlaylistMediaResponseData
import com.talrabex.biz.playing.playlist.result.GetPlaylistDetailResult
import com.talrabex.biz.playing.playlist.result.GetUserAllPlaylistResult
import com.talrabex.biz.playing.playlist.result.GetUserCollectionMixedResult
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.open.sdk.api.main.ILunaService

import io.reactivex.Single

interface IPlaylistService : ILunaService {

    fun getAllMyPlaylist(
        cursor: String? = null, count: Int? = null
    ): Single<GetUserAllPlaylistResult>

    /**
     * Unless callers pass other types, only playlists and albums are requested; a default declared
     * on an interface method applies to every implementation.
     */
    fun getUserAllCollections(
        cursor: String?,
        count: Int?,
        itemTypes: List<NetItemName> = listOf(NetItemName.PLAYLIST, NetItemName.ALBUM)
    ): Single<GetUserCollectionMixedResult>

    /**
     * Both detail calls share one result type; this one takes the playlist as separate nullable
     * fields, all defaulting to null, while the next takes a whole NetPlaylist.
     */
    fun getPlayListDetail(
        playlistId: String? = null,
        cursor: String? = null,
        count: Int? = null,
        ownerId: String? = null,
        type: NetPlaylistType? = null
    ): Single<GetPlaylistDetailResult>

    fun getPlaylistDetail(
        playlist: NetPlaylist, cursor: String?, count: Int?
    ): Single<GetPlaylistDetailResult>

    fun appendPlaylistMedia(
        playlistId: String? = null,
        media: List<NetMediaBrief>? = null
    ): Single<NetAppendPlaylistMediaResponseData>

    fun deletePlaylistMedia(
        playlistId: String? = null,
        media: List<NetMediaBrief>? = null
    ): Single<NetDeletePlaylistMediaResponseData>
}
