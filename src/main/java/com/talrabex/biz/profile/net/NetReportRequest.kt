package com.talrabex.biz.profile.net

import annotation.JsonName
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * Every field is optional; the JSON keys come from the field annotations, not the Kotlin names.
 */
class NetReportRequest(
    @field:JsonName("content_id")
    val contentId: String? = null,
    @field:JsonName("report_type")
    val reportType: NetReportType? = null,
    @field:JsonName("report_reason_code")
    val reportReasonCode: Int? = null,
    @field:JsonName("description")
    val description: String? = null,
    @field:JsonName("image_uris")
    val imageUris: List<String>? = null
) : BaseNetRequest()
