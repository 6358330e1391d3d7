/*
 * Backs a track-report settings screen by holding the chosen track, the selected reason code and
 * the free-text description, and publishing each as LiveData. Reasons are loaded by
 * fetchReportType, which runs fetchReportReason on the IO dispatcher and stores the list on Main.
 * reasonsLiveData merges that list with the selection, and uiState merges the track, reasons and
 * input through updater objects that are given the mediator and this view model. commitReport
 * validates the state, starts the upload in the background and returns a code that getResultTip
 * maps to a string resource.
 */
package com.talrabex.music.car.settings.report

import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.report.IReportService
import com.talrabex.biz.report.net.NetGetReportReasonResponseData
import com.talrabex.biz.report.net.NetReportReason
import com.talrabex.biz.report.net.NetReportType
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.settings.R
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.queue.item.IQueueItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

class SettingsReportViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "SettingsReportViewModel"

        /**
         * These are the codes returned by commitReport; only RESULT_SUCCESS is non-negative, and
         * getResultTip maps any unknown code to the success message.
         */
        private const val RESULT_SUCCESS = 0
        private const val RESULT_NO_MUSIC_SELECTED = -1
        private const val RESULT_NO_REASON_SELECTED = -2
        private const val RESULT_INPUT_OVER_LIMIT = -3
    }

    private val reportService: IReportService by lazy { ReportServiceProvider() }

    private var fetchJob: Job? = null
    private var reportJob: Job? = null

    val textWatcher: TextWatcher by lazy { SettingsReportTextWatcher(this) }

    internal val musicLiveData = MutableLiveData<IQueueItem>()
    /**
     * Each assignment is mirrored into musicLiveData through setValue, which LiveData only allows
     * on the main thread.
     */
    private var music: IQueueItem? by Delegates.observable<IQueueItem?>(null) { _, _, newValue ->
        musicLiveData.value = newValue
    }

    private val reasonListLiveData = MutableLiveData<List<NetReportReason>>()

    internal val selectedReasonCodeLiveData = MutableLiveData<Int?>()
    /**
     * The selection is mirrored the same way; null means no reason is chosen, and
     * handleReportReasonClick toggles between a code and null.
     */
    private var selectedReasonCode: Int? by Delegates.observable<Int?>(null) { _, _, newValue ->
        selectedReasonCodeLiveData.value = newValue
    }

    /**
     * This is recomputed when either the fetched list or the selection changes, so tapping a
     * reason refreshes the selected flags without fetching again.
     */
    val reasonsLiveData: LiveData<List<UiReportReason>> =
        MediatorLiveData<List<UiReportReason>>().apply {
            addSource(reasonListLiveData, ReasonsUpdater(this@apply, this@SettingsReportViewModel))
            addSource(
                selectedReasonCodeLiveData,
                ReasonsSelectionUpdater(this@apply, this@SettingsReportViewModel)
            )
        }

    internal val inputTextLiveData = MutableLiveData<String>()
    var inputText: String by Delegates.observable("") { _, _, newValue -> inputTextLiveData.value = newValue }
        internal set

    val uiState: LiveData<SettingsReportUiState> = MediatorLiveData<SettingsReportUiState>().apply {
        addSource(musicLiveData, UiStateMusicUpdater(this@apply, this@SettingsReportViewModel))
        addSource(reasonsLiveData, UiStateReasonsUpdater(this@apply, this@SettingsReportViewModel))
        addSource(inputTextLiveData, UiStateInputUpdater(this@apply, this@SettingsReportViewModel))
    }

    internal fun createUiState(): SettingsReportUiState {
        return SettingsReportUiState(
            music,
            selectedReasonCode,
            inputText
        ).also {
            CubeLogger.d(TAG, "createUiState(), enableCommit: ${it.enableCommit}")
        }
    }

    /**
     * Any Throwable, including CancellationException, is caught and turned into null, so callers
     * cannot tell a failed request from a response without data.
     */
    internal suspend fun fetchReportReason(): NetGetReportReasonResponseData? {
        return try {
            CubeLogger.d(TAG, "fetchReportReason() start")
            val result =
                reportService.getReportReason(NetReportType.TRACK).await()
            CubeLogger.d(TAG, "fetchReportReason() success, result: $result")
            result
        } catch (t: Throwable) {
            CubeLogger.d(TAG, "fetchReportReason() error: ${t.message}")
            null
        }
    }

    private val inputTextCount: Int
        get() {
            return inputText.length
        }

    internal suspend fun report(
        contentId: String,
        reasonCode: Int,
        desc: String
    ) {
        try {
            CubeLogger.d(
                TAG,
                "report() start"
            )
            // await suspends until the Rx call completes; errors are only logged, so
            // commitReport's success code means the upload was started, not that it succeeded.
            reportService.report(
                contentId,
                NetReportType.TRACK, reasonCode, desc, null
            )
                .await()
            CubeLogger.d(TAG, "report() success")
        } catch (t: Throwable) {
            CubeLogger.d(TAG, "report() error: ${t.message}")
        }
    }

    private val reasonList: List<NetReportReason>
        get() {
            return reasonListLiveData.value ?: emptyList()
        }

    private val selectedTrackId: String?
        get() {
            return music?.queueItemId
        }

    fun commitReport(): Int {
        // The checks run in order, so with neither a track nor a reason the result is
        // RESULT_NO_MUSIC_SELECTED.
        val trackId = selectedTrackId ?: return RESULT_NO_MUSIC_SELECTED

        val selectedCode: Int = selectedReasonCode ?: return RESULT_NO_REASON_SELECTED

        // The limit counts UTF-16 chars of inputText: 200 chars pass, while 201 return
        // RESULT_INPUT_OVER_LIMIT.
        if (inputTextCount > 200) {
            return RESULT_INPUT_OVER_LIMIT
        }

        // Cancelling the previous job means a quick second commit replaces an upload still in
        // flight rather than sending two.
        reportJob?.cancel()
        reportJob = viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                report(
                    contentId = trackId,
                    reasonCode = selectedCode,
                    desc = inputText
                )
            }
        }
        return RESULT_SUCCESS
    }

    fun fetchReportType() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) { fetchReportReason() }
            // A null result or null list leaves the previous list in place, so a failed fetch does
            // not clear the reasons already shown.
            result?.reportReasons?.let {
                reasonListLiveData.value = it
            }
        }
    }

    fun getReasons(): List<UiReportReason> {
        return reasonList.map { reason ->
            UiReportReason(reason, reason.code == selectedReasonCode)
        }
    }

    fun getResultTip(result: Int): Int = when (result) {
        RESULT_INPUT_OVER_LIMIT -> R.string.settings_str_report_result_input_over_limit
        RESULT_NO_REASON_SELECTED -> R.string.settings_str_report_result_no_reason_selected
        RESULT_NO_MUSIC_SELECTED -> R.string.settings_str_report_result_no_music_selected
        else -> R.string.settings_str_report_result_success
    }

    fun handleReportReasonClick(reasonCode: Int?) {
        // Tapping the selected reason again clears it; for example, with 3 selected, tapping 3
        // gives null and then tapping 5 gives 5.
        selectedReasonCode = if (selectedReasonCode == reasonCode) null else reasonCode
    }

    override fun onCleared() {
        super.onCleared()
        CubeLogger.d(TAG, "onCleared()")
    }

    /**
     * Only the first non-null item sticks; a null argument leaves music unset, so a later call can
     * still fill it.
     */
    fun setMusicAtMostOnce(item: IQueueItem?) {
        CubeLogger.d(TAG, "setMusicAtMostOnce(), queueItem: ${item?.getTitle()}")
        if (music == null) {
            music = item
        }
    }
}
