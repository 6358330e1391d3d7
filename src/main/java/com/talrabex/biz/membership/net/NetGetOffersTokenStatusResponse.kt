package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 获取token状态
 */
internal class NetGetOffersTokenStatusResponse : BaseNetResponse() {
    /**
     * Null when no data arrives, and read-only outside this class.
     */
    @c_2("data")
    var data: NetGetOffersTokenStatusResponseData? = null
        private set
}
