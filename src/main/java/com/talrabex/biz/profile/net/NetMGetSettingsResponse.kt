package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetMGetSettingsResponse : BaseNetResponse() {

    /**
     * Holds the requested setting values, or null if none come back.
     */
    @JsonName("data")
    var data: NetGetMySettingsResponseData? = null
        private set
}
