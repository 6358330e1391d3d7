/*
 * Gson model of the artist detail reply; data is set from JSON and stays null when absent.
 */
package com.talrabex.biz.artist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.artist.net.GetArtistDetailResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

class GetArtistDetailResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: GetArtistDetailResponseData? = null
        private set
}
