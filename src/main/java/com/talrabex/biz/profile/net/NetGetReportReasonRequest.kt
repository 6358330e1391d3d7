package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * reportType defaults to null, leaving the report type unspecified in the request.
 */
class NetGetReportReasonRequest(
    @JsonName("report_type")
    val reportType: NetReportType? = null
): BaseNetRequest()
