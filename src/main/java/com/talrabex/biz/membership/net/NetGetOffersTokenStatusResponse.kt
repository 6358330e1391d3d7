/*
 * Token status reply, adding the "data" object, parsed as NetGetOffersTokenStatusResponseData, to
 * the BaseNetResponse members.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 获取token状态
 */
class NetGetOffersTokenStatusResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetGetOffersTokenStatusResponseData? = null
        private set
}
