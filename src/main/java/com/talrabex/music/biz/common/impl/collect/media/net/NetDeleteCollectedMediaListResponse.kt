package com.talrabex.music.biz.common.impl.collect.media.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetDeleteCollectedMediaListResponse : BaseNetResponse() {

    /**
     * Null when the response carries no data, so check it before reading deletedMedia.
     */
    @c_2("data")
    var data: NetDeleteCollectedMediaListRespData? = null
        private set

}
