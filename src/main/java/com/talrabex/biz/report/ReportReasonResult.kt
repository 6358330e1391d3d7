/*
 * Holds the report reasons that Gson reads from the report_reasons field, and callers can only
 * read them.
 */
package com.talrabex.biz.report

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.report.net.NetReportReason

class ReportReasonResult {

    @SerializedName("report_reasons")
    var reportReasons: List<NetReportReason>? = null
        private set
}
