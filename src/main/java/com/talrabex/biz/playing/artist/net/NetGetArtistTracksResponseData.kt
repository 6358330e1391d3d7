package com.talrabex.biz.playing.artist.net

import annotation.JsonName
import com.talrabex.music.common.idl.entity.track.NetTrack
import java.util.HashMap

class NetGetArtistTracksResponseData {

    @JsonName("tracks")
    val tracks: List<NetTrack>? = null

    @JsonName("has_more")
    val hasMore: Boolean? = null

    @JsonName("next_cursor")
    val nextCursor: String? = null

    /**
     * Same HashMap type as the passthrough argument of IArtistService.getArtistTracks, so it can
     * be handed back unchanged.
     */
    @JsonName("passthrough")
    val passthrough: HashMap<String, String>? = null
}
