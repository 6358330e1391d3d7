package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.biz.report.net.NetGetReportReasonResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetReportReasonResponse : BaseNetResponse() {

    /**
     * Null when the response carries no data; callers cannot reassign it.
     */
    @JsonName("data")
    var data: NetGetReportReasonResponseData? = null
        private set
}
