/*
 * Builds report requests from plain arguments and sends them through a lazily created IReportApi
 * proxy. Reason lookup returns only the response's data payload. Report submission returns the raw
 * response Observable, so callers see its status fields.
 */
package com.talrabex.biz.profile.repo

import com.talrabex.biz.profile.net.NetGetReportReasonRequest
import com.talrabex.biz.profile.net.NetReportRequest
import com.talrabex.biz.profile.net.NetReportResponse
import com.talrabex.biz.report.net.NetGetReportReasonResponseData
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import io.reactivex.Observable

class ReportRepo : BaseRepository() {

    private val mReportApi: IReportApi by lazy {
        RetrofitManager.create(IReportApi::class.java)
    }

    fun getReportReason(
        reportType: NetReportType
    ): Observable<NetGetReportReasonResponseData> {
        return mReportApi.getReportReason(
            NetGetReportReasonRequest(
                reportType = reportType
            )
        ).map {
            // In RxJava 2 a map function may not return null, so a null data field would arrive as
            // an error, not as a value.
            it.data
        }
    }

    /**
     * description and imageUris default to null, so callers can report with only an id, a type and
     * a reason code.
     */
    fun report(
        contentId: String,
        reportType: NetReportType,
        reportReasonCode: Int,
        description: String? = null,
        imageUris: List<String>? = null
    ): Observable<NetReportResponse> {
        return mReportApi.report(
            request = NetReportRequest(
                contentId = contentId,
                reportType = reportType,
                reportReasonCode = reportReasonCode,
                description = description,
                imageUris = imageUris
            )
        )
    }

}
