package com.talrabex.biz.artist.net

import aa.c_2
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
class GetArtistTracksRequest(
    @c_2("artist_id")
    val artistId: String? = null,
    @c_2("cursor")
    val cursor: String? = null,
    @c_2("count")
    val count: Int? = null,
    @c_2("sort_type")
    val sortType: NetArtistSortType? = null,
    @c_2("passthrough")
    val passthrough: Map<String, String>? = null
) : BaseNetRequest()
