package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 获取token
 */
internal class NetGetOffersTokensResponse : BaseNetResponse() {
    /**
     * The token sits at data.token, and either level may be null.
     */
    @c_2("data")
    var data: NetGetOffersTokensResponseData? = null
        private set
}
