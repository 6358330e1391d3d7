/*
 * Response to the commerce info call, adding the "data" object, parsed as
 * NetGetCommerceInfoResponseData, to the BaseNetResponse members.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 获取会员身份和权益信息
 */
class NetGetCommerceInfoResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetGetCommerceInfoResponseData? = null
        private set
}
