/*
 * Gson-filled data part of a media reply; the list and its entries may each be null.
 */
package com.talrabex.biz.media

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetMediaEntity

internal class NetGetMediaData {
    /**
     * 媒体实体列表
     */
    @SerializedName("media_list")
    var mediaList: List<NetMediaEntity?>? = null
        private set
}
