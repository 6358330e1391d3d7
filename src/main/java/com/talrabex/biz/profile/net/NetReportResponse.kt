/*
 * Response wrapper for a report call. Gson fills data from the "data" key, and outside code can
 * only read it.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetReportResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetReportResponseData? = null
        private set
}
