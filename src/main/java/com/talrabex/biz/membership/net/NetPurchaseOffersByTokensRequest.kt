package com.talrabex.biz.membership.net

import annotation.JsonName
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * Carries one token. The private setter leaves it null unless set during decoding.
 */
class NetPurchaseOffersByTokensRequest : BaseNetRequest() {
    @JsonName("token")
    var token: String? = null
        private set
}
