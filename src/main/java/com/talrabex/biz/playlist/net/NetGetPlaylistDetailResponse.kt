package com.talrabex.biz.playlist.net

import aa.c_2
import com.talrabex.biz.playing.playlist.net.NetGetPlaylistDetailResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetPlaylistDetailResponse : BaseNetResponse() {
    /**
     * 返回内容
     */
    @c_2("data")
    var data: NetGetPlaylistDetailResponseData? = null
        /**
         * Callers can only read data. It is null when the response has no detail content.
         */
        private set
}
