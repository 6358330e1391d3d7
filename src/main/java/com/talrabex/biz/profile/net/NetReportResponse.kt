package com.talrabex.biz.profile.net

import annotation.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetReportResponse : BaseNetResponse() {
    @JsonName("data")
    var data: NetReportResponseData? = null
        /**
         * Private setter: filled from the "data" key during deserialization.
         */
        private set
}
