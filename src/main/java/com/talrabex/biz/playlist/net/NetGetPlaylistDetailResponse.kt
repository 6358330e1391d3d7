/*
 * Gson-parsed playlist detail response, with the page content under the JSON key data.
 */
package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.playlist.net.NetGetPlaylistDetailResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetPlaylistDetailResponse : BaseNetResponse() {
    /**
     * 返回内容
     */
    @SerializedName("data")
    var data: NetGetPlaylistDetailResponseData? = null
        /**
         * Only Gson reflection sets this field. Callers read it, and it stays null when data is
         * absent.
         */
        private set
}
