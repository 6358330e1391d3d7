/*
 * Declares the artist service, which returns an artist's detail and paged track lists as RxJava
 * Singles.
 */
package com.talrabex.biz.playing.artist

import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.biz.playing.artist.result.GetArtistDetailResult
import com.talrabex.music.open.sdk.api.main.ILunaService
import io.reactivex.Single
import java.util.HashMap

interface IArtistService : ILunaService {
    fun getArtistDetail(artistId: String): Single<GetArtistDetailResult>

    /**
     * Paging is driven by a cursor and count. The response carries a nextCursor and a passthrough
     * map of matching types. Default arguments are evaluated per call, so each call without
     * passthrough gets a fresh empty map.
     */
    fun getArtistTracks(artistId: String, cursor: String, count: Int, sortType: NetArtistSortType = NetArtistSortType.Hot, passthrough: HashMap<String, String> = HashMap()): Single<GetArtistTracksResult>
}
