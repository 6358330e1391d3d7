/*
 * Reply to the token request, adding "data", which holds the token string, to the BaseNetResponse
 * members.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 获取token
 */
class NetGetOffersTokensResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetGetOffersTokensResponseData? = null
        private set
}
