/*
 * Response whose data field holds the report reasons payload, typed by the report package, and
 * stays null when absent.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.report.net.NetGetReportReasonResponseData
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetReportReasonResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: NetGetReportReasonResponseData? = null
        private set
}
