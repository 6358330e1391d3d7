/*
 * Gson-parsed result of the append call, with the payload read from the JSON key data.
 */
package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.playlist.net.NetAppendPlaylistMediaResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * 修改歌单媒资内容的返回结构体
 */
class NetAppendPlaylistMediaResponse: BaseNetResponse() {
    @SerializedName("data")
    var data: NetAppendPlaylistMediaResponseData? = null
        /**
         * Gson fills the field by reflection, so callers can read it but not reassign it.
         */
        private set
}
