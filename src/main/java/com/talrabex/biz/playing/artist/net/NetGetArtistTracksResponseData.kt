/*
 * Gson-mapped page of artist tracks. Besides the tracks, it carries a has-more flag, the next
 * cursor and a passthrough map, any of which may be null.
 */
package com.talrabex.biz.playing.artist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.track.NetTrack
import java.util.HashMap

class NetGetArtistTracksResponseData {

    @SerializedName("tracks")
    val tracks: List<NetTrack>? = null

    @SerializedName("has_more")
    val hasMore: Boolean? = null

    @SerializedName("next_cursor")
    val nextCursor: String? = null

    @SerializedName("passthrough")
    val passthrough: HashMap<String, String>? = null
}
