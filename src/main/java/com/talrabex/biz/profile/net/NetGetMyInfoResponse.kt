/*
 * Response whose only own field, data, holds the parsed my-info payload, or null if the key is
 * absent.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetMyInfoResponse() : BaseNetResponse() {

    @SerializedName("data")
    var data: NetGetMyInfoResponseData? = null
        private set
}
