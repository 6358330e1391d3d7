package com.talrabex.biz.playlist.net

import io.reactivex.p_2
import lf.a_2
import lf.o_2

interface IPlaylistApi {

    /**
     * 向用户歌单添加歌曲接口
     */
    @o_2(PLAYLIST_APPEND)
    fun appendPlaylistMedia(@a_2 request: NetAppendPlaylistMediaRequest): p_2<NetAppendPlaylistMediaResponse>

    /**
     * 删除用户歌单歌曲接口
     */
    @o_2(PLAYLIST_DELETE)
    fun deletePlaylistMedia(@a_2 request: NetDeletePlaylistMediaRequest): p_2<NetDeletePlaylistMediaResponse>

    /**
     * 获取歌单详情数据
     */
    @o_2(PLAYLIST_DETAIL)
    fun getPlaylistDetail(@a_2 request: NetGetPlaylistDetailRequest): p_2<NetGetPlaylistDetailResponse>

    /**
     * 获取当前登陆用户所有歌单
     */
    @o_2(PLAYLIST_ALL)
    fun getUserAllPlaylist(@a_2 request: NetGetUserAllPlaylistRequest): p_2<NetGetUserAllPlaylistResponse>

    /**
     * Returns the current user's mixed collections. It pages by cursor and count, and itemTypes
     * chooses which item types to include.
     */
    @o_2(COLLECTION_MIXED)
    fun getUserAllCollectionMixed(@a_2 request: NetGetMixedCollectionsRequest): p_2<NetGetMixedCollectionsResponse>

    /**
     * The paths are private, so only the annotations in this interface use them. Each one ends
     * with a slash.
     */
    companion object {
        private const val PLAYLIST_APPEND = "/api/luna/v1/platform/playlist/append/"
        private const val PLAYLIST_DELETE = "/api/luna/v1/platform/playlist/delete/"
        private const val PLAYLIST_ALL = "/api/luna/v1/platform/me/playlist/"
        private const val COLLECTION_MIXED = "/api/luna/v1/platform/me/collection/mixed/"
        private const val PLAYLIST_DETAIL = "/api/luna/v1/platform/playlist/detail/"
    }
}
