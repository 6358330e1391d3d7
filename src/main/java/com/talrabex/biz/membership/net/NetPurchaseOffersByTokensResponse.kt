/*
 * Response wrapper whose data key is parsed into NetPurchaseOffersByTokensResponseData. The data
 * property is null when that key is absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetPurchaseOffersByTokensResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetPurchaseOffersByTokensResponseData? = null
        private set
}
