package com.talrabex.biz.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.playing.playlist.net.NetGetMixedCollectionsRespData
import com.talrabex.music.common.arch.net.BaseNetResponse

/** 获取用户混合收藏的返回结构体 */
class NetGetMixedCollectionsResponse(
    @SerializedName("data")
    val data: NetGetMixedCollectionsRespData? = null
) : BaseNetResponse()
