package com.talrabex.biz.artist.net

import aa.c_2
import com.talrabex.biz.playing.artist.net.NetGetArtistTracksResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * Data is nullable and only settable inside the class; callers handle the null case.
 */
class GetArtistTracksResponse : BaseNetResponse() {
    @c_2("data")
    var data: NetGetArtistTracksResponseData? = null
        private set
}
