/*
 * Repository that builds request bodies from plain arguments and sends them through a Retrofit
 * client for the artist API. The service gets it from the per-user plugin store and does the
 * mapping to results; this class returns responses unchanged.
 */
package com.talrabex.biz.artist.repo

import com.talrabex.biz.artist.net.GetArtistDetailResponse
import com.talrabex.biz.artist.net.GetArtistTracksRequest
import com.talrabex.biz.artist.net.GetArtistTracksResponse
import com.talrabex.biz.artist.net.IArtistApi
import com.talrabex.biz.artist.net.NetGetArtistDetailRequest
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import io.reactivex.Single

/**
 * 歌手Repo
 */
class ArtistRepo : BaseRepository() {
    /**
     * Created on first use, so no Retrofit client is built until a call is made.
     */
    private val mApi: IArtistApi by lazy { RetrofitManager.create(IArtistApi::class.java) }

    /**
     * 获取歌手详情
     */
    fun getArtistDetail(artistId: String): Single<GetArtistDetailResponse> {
        return mApi.getArtistDetail(NetGetArtistDetailRequest(artistId))
    }

    /**
     * 获取歌手单曲列表
     */
    fun getArtistTracks(
        artistId: String?,
        cursor: String?,
        count: Int?,
        sortType: NetArtistSortType?,
        passthrough: Map<String, String>?
    ): Single<GetArtistTracksResponse> {
        // Arguments pass through by position, so their order must match the request constructor.
        return mApi.getArtistTracks(
            GetArtistTracksRequest(
                artistId,
                cursor,
                count,
                sortType,
                passthrough
            )
        )
    }

}
