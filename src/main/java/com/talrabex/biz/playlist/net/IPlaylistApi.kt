/*
 * Declares the Retrofit service for playlist calls. Each method POSTs its request object as the
 * JSON body to one fixed path from the companion object and returns an RxJava Single that emits
 * the parsed response or an error. No request is sent until the Single is subscribed.
 */
package com.talrabex.biz.playlist.net

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface IPlaylistApi {

    /**
     * 向用户歌单添加歌曲接口
     */
    @POST(PLAYLIST_APPEND)
    fun appendPlaylistMedia(@Body request: NetAppendPlaylistMediaRequest): Single<NetAppendPlaylistMediaResponse>

    /**
     * 删除用户歌单歌曲接口
     */
    @POST(PLAYLIST_DELETE)
    fun deletePlaylistMedia(@Body request: NetDeletePlaylistMediaRequest): Single<NetDeletePlaylistMediaResponse>

    /**
     * 获取歌单详情数据
     */
    @POST(PLAYLIST_DETAIL)
    fun getPlaylistDetail(@Body request: NetGetPlaylistDetailRequest): Single<NetGetPlaylistDetailResponse>

    /**
     * 获取当前登陆用户所有歌单
     */
    @POST(PLAYLIST_ALL)
    fun getUserAllPlaylist(@Body request: NetGetUserAllPlaylistRequest): Single<NetGetUserAllPlaylistResponse>

    /**
     * Uses the same POST-and-Single pattern against the mixed collection path. The cursor, count
     * and item types travel in the request body.
     */
    @POST(COLLECTION_MIXED)
    fun getUserAllCollectionMixed(@Body request: NetGetMixedCollectionsRequest): Single<NetGetMixedCollectionsResponse>

    companion object {
        private const val PLAYLIST_APPEND = "/api/luna/v1/platform/playlist/append/"
        private const val PLAYLIST_DELETE = "/api/luna/v1/platform/playlist/delete/"
        private const val PLAYLIST_ALL = "/api/luna/v1/platform/me/playlist/"
        private const val COLLECTION_MIXED = "/api/luna/v1/platform/me/collection/mixed/"
        private const val PLAYLIST_DETAIL = "/api/luna/v1/platform/playlist/detail/"
    }
}
