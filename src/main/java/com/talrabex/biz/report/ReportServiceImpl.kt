/*
 * Implements the report service by sending each call to the ReportRepo held in the user plugin
 * store and turning the repo's streams into single-result types. When no repo is registered, both
 * calls fail with a "Repo is null" error instead of throwing. init, fetch and release do no work
 * of their own.
 */
package com.talrabex.biz.report

import com.talrabex.biz.profile.net.NetReportResponse
import com.talrabex.biz.profile.repo.ReportRepo
import com.talrabex.biz.report.net.NetGetReportReasonResponseData
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import io.reactivex.Completable
import io.reactivex.Single

class ReportServiceImpl : IReportService {

    override fun init(hostDepend: ILunaDepend) {

    }

    override fun fetch(depend: ILunaDepend, scene: FetchScene): Completable {
        return super.fetch(depend, scene)
    }

    override fun release() {
        super.release()
    }

    /**
     * Looked up on every access instead of being cached, so each call uses whichever ReportRepo
     * the store holds at that moment, which may be none.
     */
    private val mRepo: ReportRepo? get() = UserLifecyclePluginStore.getPlugin(ReportRepo::class.java)

    override fun getReportReason(reportType: NetReportType): Single<NetGetReportReasonResponseData> {
        // singleOrError fails if the repo stream ends with no item or emits more than one.
        return mRepo?.getReportReason(reportType)?.singleOrError() ?: Single.error("Repo is null".toError())
    }

    override fun report(
        contentId: String,
        reportType: NetReportType,
        reportReasonCode: Int,
        description: String?,
        imageUris: List<String>?
    ): Completable {
        val response: Single<NetReportResponse> =
            mRepo?.report(contentId, reportType, reportReasonCode, description, imageUris)?.singleOrError()
                ?: Single.error("Repo is null".toError())
        // Completes once the report request succeeds, forwarding its error otherwise
        return Completable.create { emitter ->
            emitter.setDisposable(response.subscribe({ emitter.onComplete() }, { emitter.onError(it) }))
        }
    }
}
