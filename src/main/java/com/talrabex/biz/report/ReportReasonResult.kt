package com.talrabex.biz.report

import aa.JsonName
import com.talrabex.biz.report.net.NetReportReason

class ReportReasonResult {

    /**
     * Defaults to null. The private setter keeps it read-only for callers.
     */
    @JsonName("report_reasons")
    var reportReasons: List<NetReportReason>? = null
        private set
}
