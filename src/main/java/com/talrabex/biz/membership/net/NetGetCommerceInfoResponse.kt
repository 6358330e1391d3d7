package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * term: 获取会员身份和权益信息
 */
internal class NetGetCommerceInfoResponse : BaseNetResponse() {
    /**
     * Null when no data arrives, and read-only outside this class.
     */
    @c_2("data")
    var data: NetGetCommerceInfoResponseData? = null
        private set
}
