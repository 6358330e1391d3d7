/*
 * Holds the token string, which is null when the server sends none.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetGetOffersTokensResponseData {
    @SerializedName("token")
    var token: String? = null
        private set
}
