/*
 * Declares two Retrofit POST endpoints: one submits a report about content, and one fetches the
 * list of report reasons. Each takes a request object as its body and returns an RxJava
 * Observable.
 */
package com.talrabex.biz.profile.repo

import com.talrabex.biz.profile.net.NetGetReportReasonRequest
import com.talrabex.biz.profile.net.NetGetReportReasonResponse
import com.talrabex.biz.profile.net.NetReportRequest
import com.talrabex.biz.profile.net.NetReportResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 举报相关接口定义
 */
interface IReportApi {

    @POST(REPORT)
    fun report(
        @Body
        request: NetReportRequest
    ): Observable<NetReportResponse>

    @POST(GET_REPORT_REASON)
    fun getReportReason(
        @Body
        request: NetGetReportReasonRequest
    ): Observable<NetGetReportReasonResponse>

    /**
     * These are full paths with no shared prefix, and they must stay const to be used in the
     * annotations.
     */
    companion object {
        private const val GET_REPORT_REASON = "/api/luna/v1/platform/report/reason/"
        private const val REPORT = "/api/luna/v1/platform/report/"
    }
}
