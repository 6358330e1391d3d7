package com.talrabex.biz.playing.artist.net

import annotation.JsonName
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.track.NetTrack

/**
 * Every field is read-only and starts as null, so callers must handle each one being absent.
 */
class GetArtistDetailResponseData {

    @JsonName("artist_info")
    val artistInfo: NetArtist? = null

    @JsonName("has_more_tracks")
    val hasMoreTracks: Boolean? = null

    @JsonName("hot_tracks")
    val hotTracks: List<NetTrack>? = null

}
