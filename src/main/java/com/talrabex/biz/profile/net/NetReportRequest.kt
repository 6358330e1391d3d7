/*
 * Request body for reporting content. Gson writes each constructor property under the JSON key
 * named in its SerializedName annotation, and every property defaults to null.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetReportRequest(
    @field:SerializedName("content_id")
    val contentId: String? = null,
    @field:SerializedName("report_type")
    val reportType: NetReportType? = null,
    @field:SerializedName("report_reason_code")
    val reportReasonCode: Int? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("image_uris")
    val imageUris: List<String>? = null
) : BaseNetRequest()
