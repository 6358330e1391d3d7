/*
 * Gson-parsed response listing the current user's playlists, with the payload under the JSON key
 * data.
 */
package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.playlist.net.NetGetUserAllPlaylistResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * 获取当前登陆用户所有歌单的返回结构体
 */
class NetGetUserAllPlaylistResponse : BaseNetResponse() {
    /**
     * 用户所有歌单
     */
    @SerializedName("data")
    var data: NetGetUserAllPlaylistResponseData? = null
        /**
         * The field is read-only outside the class. Gson fills it by reflection, and it stays null
         * when data is missing.
         */
        private set
}
