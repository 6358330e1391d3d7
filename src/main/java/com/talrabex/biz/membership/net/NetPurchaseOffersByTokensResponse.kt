package com.talrabex.biz.membership.net

import annotation.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * data is null when the response omits the "data" key.
 */
class NetPurchaseOffersByTokensResponse : BaseNetResponse() {
    @JsonName("data")
    var data: NetPurchaseOffersByTokensResponseData? = null
        private set
}
