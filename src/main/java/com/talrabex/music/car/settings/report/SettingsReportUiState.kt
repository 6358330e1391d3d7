package com.talrabex.music.car.settings.report

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.talrabex.biz.report.IReportService
import com.talrabex.biz.report.net.NetReportReason
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * One report reason as a row of the list, with whether it is the selected one.
 */
data class UiReportReason(
    val reason: NetReportReason,
    val isSelected: Boolean
)

/**
 * What the report dialog shows: the track being reported, the chosen reason and the typed text.
 */
data class SettingsReportUiState(
    val music: IQueueItem?,
    val selectedReasonCode: Int?,
    val inputText: String
) {
    val enableCommit: Boolean
        get() = music != null && selectedReasonCode != null

    val inputCount: Int
        get() = inputText.length
}

/**
 * The SDK's report service.
 */
internal fun ReportServiceProvider(): IReportService = ILunaClient.inst().get(IReportService::class.java)

/**
 * Rebuilds the reason rows when the fetched reasons change.
 */
internal class ReasonsUpdater(
    private val target: MediatorLiveData<List<UiReportReason>>,
    private val vm: SettingsReportViewModel
) : Observer<List<NetReportReason>> {
    override fun onChanged(value: List<NetReportReason>) {
        target.value = vm.getReasons()
    }
}

/**
 * Rebuilds the reason rows when the selection changes.
 */
internal class ReasonsSelectionUpdater(
    private val target: MediatorLiveData<List<UiReportReason>>,
    private val vm: SettingsReportViewModel
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        target.value = vm.getReasons()
    }
}

internal class UiStateMusicUpdater(
    private val target: MediatorLiveData<SettingsReportUiState>,
    private val vm: SettingsReportViewModel
) : Observer<IQueueItem> {
    override fun onChanged(value: IQueueItem) {
        target.value = vm.createUiState()
    }
}

internal class UiStateReasonsUpdater(
    private val target: MediatorLiveData<SettingsReportUiState>,
    private val vm: SettingsReportViewModel
) : Observer<List<UiReportReason>> {
    override fun onChanged(value: List<UiReportReason>) {
        target.value = vm.createUiState()
    }
}

internal class UiStateInputUpdater(
    private val target: MediatorLiveData<SettingsReportUiState>,
    private val vm: SettingsReportViewModel
) : Observer<String> {
    override fun onChanged(value: String) {
        target.value = vm.createUiState()
    }
}

/**
 * Passes the typed description to the view model.
 */
internal class SettingsReportTextWatcher(private val vm: SettingsReportViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        vm.inputText = s?.toString() ?: ""
    }
}
