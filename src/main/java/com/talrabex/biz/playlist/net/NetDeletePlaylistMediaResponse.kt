/*
 * Gson-parsed result of the delete call, with the payload read from the JSON key data.
 */
package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.playlist.net.NetDeletePlaylistMediaResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * 用于移除歌单下媒资的接口
 */
class NetDeletePlaylistMediaResponse: BaseNetResponse() {

    @SerializedName("data")
    var data: NetDeletePlaylistMediaResponseData? = null
        /**
         * The field is set only by Gson reflection. It stays null when the response has no data
         * key.
         */
        private set
}
