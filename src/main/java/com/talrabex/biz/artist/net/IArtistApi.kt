/*
 * Retrofit interface for the artist endpoints: each POSTs its request as the body and returns a
 * Single of the parsed response.
 */
package com.talrabex.biz.artist.net

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface IArtistApi {

    companion object {
        /**
         * Leading slashes make Retrofit resolve these paths from the host root.
         */
        private const val ARTIST_DETAIL = "/api/luna/v1/platform/artist/detail/"
        private const val ARTIST_TRACKS = "/api/luna/v1/platform/artist/tracks/"
    }

    /**
     * 获取歌手详情
     */
    @POST(ARTIST_DETAIL)
    fun getArtistDetail(@Body request: NetGetArtistDetailRequest): Single<GetArtistDetailResponse>

    /**
     * 获取歌手单曲列表
     */
    @POST(ARTIST_TRACKS)
    fun getArtistTracks(@Body request: GetArtistTracksRequest): Single<GetArtistTracksResponse>

}
