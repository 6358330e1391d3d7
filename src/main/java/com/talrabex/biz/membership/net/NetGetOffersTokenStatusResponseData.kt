/*
 * Holds the token status. @JsonAdapter makes Gson decode token_status with NetTokenStatusAdapter
 * instead of its default mapping.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class NetGetOffersTokenStatusResponseData {
    @SerializedName("token_status")
    @JsonAdapter(NetTokenStatusAdapter::class)
    var tokenStatus: NetTokenStatus? = null
        private set
}
