/*
 * Request naming the report type whose reasons are wanted; when left at its default, report_type
 * is null.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetGetReportReasonRequest(
    @SerializedName("report_type")
    val reportType: NetReportType? = null
): BaseNetRequest()
