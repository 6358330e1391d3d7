package com.talrabex.biz.media

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

internal class NetGetMediaResponse : BaseNetResponse() {
    @c_2("data")
    var data: NetGetMediaData? = null
        /**
         * When data is null, MediaRepo.loadTrack fails with an exception.
         */
        private set
}
