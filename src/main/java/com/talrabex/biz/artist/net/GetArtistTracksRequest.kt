/*
 * Body of the artist tracks call, written by Gson under the snake_case keys shown; every field
 * defaults to null, which default Gson settings leave out.
 */
package com.talrabex.biz.artist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.music.common.arch.net.BaseNetRequest

class GetArtistTracksRequest(
    @SerializedName("artist_id")
    val artistId: String? = null,
    @SerializedName("cursor")
    val cursor: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("sort_type")
    val sortType: NetArtistSortType? = null,
    @SerializedName("passthrough")
    val passthrough: Map<String, String>? = null
) : BaseNetRequest()
