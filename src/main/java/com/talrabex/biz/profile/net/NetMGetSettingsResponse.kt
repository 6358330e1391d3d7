/*
 * Response whose data field holds the requested settings as a type-to-status map.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetMGetSettingsResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: NetGetMySettingsResponseData? = null
        private set
}
