package com.talrabex.biz.feedmode

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.feed.NetFeedModeExtra

/**
 * Feed请求类
 */
data class NetFeedModeRequest(
    @SerializedName("ab_param")
    val abParam: String?,
    @SerializedName("feed_extra")
    val feedExtra: NetFeedModeExtra?
) : BaseNetRequest()
