package com.talrabex.biz.media

import aa.c_2
import com.talrabex.music.common.idl.entity.media.NetMediaEntity

internal class NetGetMediaData {
    /**
     * 媒体实体列表
     */
    @c_2("media_list")
    var mediaList: List<NetMediaEntity?>? = null
        /**
         * Read-only outside this class; both the list and its entries may be null.
         */
        private set
}
