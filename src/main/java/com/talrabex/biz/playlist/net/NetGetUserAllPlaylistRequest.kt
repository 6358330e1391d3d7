package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * 获取当前登陆用户所有歌单的请求结构体
 */
class NetGetUserAllPlaylistRequest(
    /**
     * 游标信息
     */
    @SerializedName("cursor")
    val cursor: String? = null,
    /**
     * 每页数量
     */
    @SerializedName("count")
    val count: Int? = null
): BaseNetRequest()
