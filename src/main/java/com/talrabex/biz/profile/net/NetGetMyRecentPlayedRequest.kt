/*
 * Request for one page of the recent-played list: cursor and count pick the page, while media_type
 * and scene narrow what is returned.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene

/**
 * Each argument defaults to null, and Gson by default leaves null fields out of the JSON, so unset
 * arguments are not sent.
 */
class NetGetMyRecentPlayedRequest(
        @SerializedName("cursor")
        val cursor: String? = null,
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("media_type")
        val mediaType: NetItemName? = null,
        // 何种场景请求最近播放列表
        @SerializedName("scene")
        val scene: NetRecentPlayedScene? = null
) : BaseNetRequest()
