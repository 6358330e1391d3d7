/*
 * Request that sends one offer token under the "token" key to ask for its status.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetGetOffersTokenStatusRequest(
    @SerializedName("token")
    val token: String? = null
) : BaseNetRequest()
