/*
 * Wraps the playlist network interface so callers pass plain arguments instead of request objects.
 * Each public method packs its arguments into a request and returns the Single from IPlaylistApi
 * unchanged, with no mapping, caching or error handling here, so scheduling and failures are left
 * to whoever subscribes. The API proxy is created once per repo instance and shared by every
 * method. The two getPlaylistDetail overloads reach the same endpoint: one derives the request
 * from a NetPlaylist, the other takes each field separately.
 */
package com.talrabex.biz.playlist.repo

import com.talrabex.biz.playlist.net.IPlaylistApi
import com.talrabex.biz.playlist.net.NetAppendPlaylistMediaRequest
import com.talrabex.biz.playlist.net.NetAppendPlaylistMediaResponse
import com.talrabex.biz.playlist.net.NetDeletePlaylistMediaRequest
import com.talrabex.biz.playlist.net.NetDeletePlaylistMediaResponse
import com.talrabex.biz.playlist.net.NetGetMixedCollectionsRequest
import com.talrabex.biz.playlist.net.NetGetMixedCollectionsResponse
import com.talrabex.biz.playlist.net.NetGetPlaylistDetailRequest
import com.talrabex.biz.playlist.net.NetGetPlaylistDetailResponse
import com.talrabex.biz.playlist.net.NetGetUserAllPlaylistRequest
import com.talrabex.biz.playlist.net.NetGetUserAllPlaylistResponse
import com.talrabex.biz.playlist.net.toNetGetPlaylistDetailRequest
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import io.reactivex.Single

class PlaylistRepo : BaseRepository() {

    /**
     * Created on first use by any method, so building a PlaylistRepo does not touch
     * RetrofitManager until a request is made.
     */
    private val mApi: IPlaylistApi by lazy { RetrofitManager.create(IPlaylistApi::class.java) }

    /**
     * Both arguments default to null, so a bare call still builds a request with both fields left
     * null.
     */
    fun appendPlaylistMedia(
        playlistId: String? = null,
        media: List<NetMediaBrief>? = null
    ): Single<NetAppendPlaylistMediaResponse> {
        val request = NetAppendPlaylistMediaRequest(
            playlistId = playlistId,
            media = media
        )
        return mApi.appendPlaylistMedia(request = request)
    }

    /**
     * Mirrors appendPlaylistMedia: the same two fields in a delete request, sent to a separate
     * endpoint.
     */
    fun deletePlaylistMedia(
        playlistId: String? = null,
        media: List<NetMediaBrief>? = null
    ): Single<NetDeletePlaylistMediaResponse> {
        val request = NetDeletePlaylistMediaRequest(
            playlistId = playlistId,
            media = media
        )
        return mApi.deletePlaylistMedia(request = request)
    }

    /**
     * The request fields come from the playlist through toNetGetPlaylistDetailRequest, with only
     * the paging values supplied here.
     */
    fun getPlaylistDetail(
        playlist: NetPlaylist,
        cursor: String?,
        count: Int?
    ): Single<NetGetPlaylistDetailResponse> {
        val request = playlist.toNetGetPlaylistDetailRequest(cursor, count)
        return mApi.getPlaylistDetail(request = request)
    }

    /**
     * itemTypes narrows which kinds of collected items the mixed-collection request asks for; all
     * three arguments are optional.
     */
    fun getUserAllCollections(
        cursor: String? = null,
        count: Int? = null,
        itemTypes: List<NetItemName>? = null
    ): Single<NetGetMixedCollectionsResponse> {
        val request = NetGetMixedCollectionsRequest(
            cursor = cursor,
            count = count,
            itemTypes = itemTypes
        )
        return mApi.getUserAllCollectionMixed(request)
    }

    /**
     * Paging-only request; cursor and count pass through untouched.
     */
    fun getUserAllPlaylist(
        cursor: String? = null,
        count: Int? = null
    ): Single<NetGetUserAllPlaylistResponse> {
        val request = NetGetUserAllPlaylistRequest(
            cursor = cursor,
            count = count
        )
        return mApi.getUserAllPlaylist(request)
    }

    /**
     * 获取单个歌单详情
     *
     * @param playlistId 歌单Id
     * @param cursor 翻页游标
     * @param count 分页大小
     * @param ownerId 歌单 owner id
     * @param type 歌单类型
     */
    fun getPlaylistDetail(
        playlistId: String?,
        cursor: String?,
        count: Int?,
        ownerId: String?,
        type: NetPlaylistType?
    ): Single<NetGetPlaylistDetailResponse> {
        // Named arguments make the argument order here irrelevant, even though ownerId is listed
        // before count.
        val request = NetGetPlaylistDetailRequest(
            playlistId = playlistId,
            cursor = cursor,
            ownerId = ownerId,
            count = count,
            type = type
        )
        return mApi.getPlaylistDetail(request = request)
    }
}
