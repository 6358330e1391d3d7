package com.talrabex.biz.artist.net

import io.reactivex.p_2
import lf.a_2
import lf.o_2

interface IArtistApi {

    /**
     * The paths are private and end with a trailing slash; both endpoints take their request as a
     * body object.
     */
    companion object {
        private const val ARTIST_DETAIL = "/api/luna/v1/platform/artist/detail/"
        private const val ARTIST_TRACKS = "/api/luna/v1/platform/artist/tracks/"
    }

    /**
     * 获取歌手详情
     */
    @o_2(ARTIST_DETAIL)
    fun getArtistDetail(@a_2 request: NetGetArtistDetailRequest): p_2<GetArtistDetailResponse>

    /**
     * 获取歌手单曲列表
     */
    @o_2(ARTIST_TRACKS)
    fun getArtistTracks(@a_2 request: GetArtistTracksRequest): p_2<GetArtistTracksResponse>

}
