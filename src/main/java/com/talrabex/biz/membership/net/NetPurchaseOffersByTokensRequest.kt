/*
 * Request carrying one token string under the JSON key token, which other code can only read.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetPurchaseOffersByTokensRequest : BaseNetRequest() {
    @SerializedName("token")
    var token: String? = null
        private set
}
