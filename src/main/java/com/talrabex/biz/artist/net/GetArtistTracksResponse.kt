/*
 * Gson model of the artist tracks reply; data is set from JSON and stays null when absent.
 */
package com.talrabex.biz.artist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.artist.net.NetGetArtistTracksResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

class GetArtistTracksResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetGetArtistTracksResponseData? = null
        private set
}
