/*
 * Declares the reporting API. A caller fetches the reasons offered for a content type, then sends
 * a report that cites one reason code with optional text and images.
 */
package com.talrabex.biz.report

import com.talrabex.biz.report.net.NetGetReportReasonResponseData
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.open.sdk.api.main.ILunaService
import io.reactivex.Completable
import io.reactivex.Single

interface IReportService : ILunaService {

    fun getReportReason(reportType: NetReportType): Single<NetGetReportReasonResponseData>

    fun report(
        contentId: String,
        reportType: NetReportType,
        reportReasonCode: Int,
        description: String? = null,
        imageUris: List<String>? = null
    ): Completable

}
