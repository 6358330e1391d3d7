/*
 * Response whose only own field, data, holds one page of recent-played results.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetRecentPlayedResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: NetGetRecentPlayedResponseData? = null
        private set
}
