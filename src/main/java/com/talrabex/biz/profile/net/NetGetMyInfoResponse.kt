package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetMyInfoResponse() : BaseNetResponse() {

    /**
     * Null when the response has no "data" object; callers cannot reassign it.
     */
    @JsonName("data")
    var data: NetGetMyInfoResponseData? = null
        private set
}
