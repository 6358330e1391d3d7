package com.talrabex.biz.report.net

import aa.JsonName

class NetGetReportReasonResponseData() {

    /**
     * Defaults to null. The private setter keeps it read-only for callers.
     */
    @JsonName("report_reasons")
    var reportReasons: List<NetReportReason>? = null
        private set
}
