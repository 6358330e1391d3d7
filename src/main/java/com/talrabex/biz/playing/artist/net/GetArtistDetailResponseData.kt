/*
 * Gson-mapped artist detail payload holding artist info, a hot-track list and a more-tracks flag.
 * Each field is null when its JSON key is absent.
 */
package com.talrabex.biz.playing.artist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.track.NetTrack

class GetArtistDetailResponseData {

    @SerializedName("artist_info")
    val artistInfo: NetArtist? = null

    @SerializedName("has_more_tracks")
    val hasMoreTracks: Boolean? = null

    @SerializedName("hot_tracks")
    val hotTracks: List<NetTrack>? = null

}
