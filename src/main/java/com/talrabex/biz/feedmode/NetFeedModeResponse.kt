package com.talrabex.biz.feedmode

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.feedmode.NetFeedModeRespData
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * Feed响应类
 */
class NetFeedModeResponse(
    @SerializedName("data")
    val data: NetFeedModeRespData? = null
) : BaseNetResponse()
