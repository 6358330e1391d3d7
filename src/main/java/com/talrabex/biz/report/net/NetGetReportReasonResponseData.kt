/*
 * Gson response body that carries the list of report reasons, which stays null when the field is
 * absent.
 */
package com.talrabex.biz.report.net

import com.google.gson.annotations.SerializedName

class NetGetReportReasonResponseData() {

    @SerializedName("report_reasons")
    var reportReasons: List<NetReportReason>? = null
        private set
}
