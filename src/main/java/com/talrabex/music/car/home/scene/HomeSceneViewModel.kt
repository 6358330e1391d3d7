/*
 * Holds the home scene's preference, feed-mode and startup-dialog lists as LiveData that observers
 * can only read. init registers a profile listener and calls refreshData. refreshData starts the
 * dialog load on IO and, while it runs, loads preferences and then feed modes in order on Main.
 * Each loader catches any Throwable and returns an empty list or null, so a failed load shows as
 * empty data. Auth-state changes and recordDialogShown reload only the dialog list, and onCleared
 * removes the listener that init added.
 */
package com.talrabex.music.car.home.scene

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.playing.IPlayingService
import com.talrabex.biz.playing.feedmode.NetFeedModeRespData
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.profileService
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.startupdialog.IStartupDialogService
import com.talrabex.biz.startupdialog.model.IDialogInfo
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.common.idl.entity.feed.NetFeedItem
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

class HomeSceneViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "HomeSceneViewModel"
    }

    //加载任务
    private var loadJob: Job? = null
    private val playingService by lazy { ILunaClient.inst().get(IPlayingService::class.java) }
        //启动弹窗
    private val startupDialogService by lazy { ILunaClient.inst().get(IStartupDialogService::class.java) }

    private val _preferences = MutableLiveData<List<Preference>>(emptyList())
    val preferences: LiveData<List<Preference>> = _preferences

    private val _modes = MutableLiveData<List<NetFeedItem>>(emptyList())
    val modes: LiveData<List<NetFeedItem>> = _modes

    private val _dialogInfoList = MutableLiveData<List<IDialogInfo>>(emptyList())
    val dialogInfoList: LiveData<List<IDialogInfo>> = _dialogInfoList

    /**
     * Set on each successful feed-mode load and readable from outside but writable only here.
     */
    var modeRequestId by Delegates.observable("") { property, oldValue, newValue ->
        CubeLogger.d(TAG, "update modeRequestId: $newValue")
    }
        private set

    private val profileStateListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            refreshDialogInfoList()
        }
    }

    private suspend fun loadDialogInfoList(): List<IDialogInfo> {
        try {
            CubeLogger.d(TAG, "loadDialogInfoList() start")
            val result = startupDialogService.getShowDialogInfoList().awaitFirst()
            CubeLogger.d(TAG, "loadDialogInfoList() success, size: ${result.size}")
            return result
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "loadDialogInfoList() error: ${t.message}")
        }
        return emptyList()
    }

    private suspend fun loadNetSceneMode(): NetFeedModeRespData? {
        try {
            CubeLogger.d(TAG, "loadNetSceneMode() start")
            val result = playingService.getFeedModeResponse().awaitFirst()
            // A missing requestInfo or requestId gives an empty string, so an id from an earlier
            // load is not kept.
            val newRequestId = result.requestInfo?.requestId ?: ""
            modeRequestId = newRequestId
            CubeLogger.d(TAG, "loadNetSceneMode() success, result: ${result.data}")
            return result.data
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "loadNetSceneMode() error: ${t.message}")
        }
        return null
    }

    private suspend fun loadPreference(): List<Preference> {
        try {
            CubeLogger.d(TAG, "loadPreference() start")
            val result = playingService.getPreferenceSettingsConfig().preferences
            CubeLogger.d(TAG, "loadPreference() success, result: $result")
            return result
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "loadPreference() error: ${t.message}")
        }
        return emptyList()
    }

    private fun refreshData() {
        // Cancelling the previous job stops an older refresh from writing over newer values, and
        // it also cancels that job's async dialog child.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Main) {
            // Starting the dialog load first lets it run alongside the preference and mode loads;
            // its result is applied last.
            val dialogDeferred = async(Dispatchers.IO) { loadDialogInfoList() }
            _preferences.value = loadPreference()
            val data = withContext(Dispatchers.IO) { loadNetSceneMode() }
            // Null blocks and null feedMode lists add nothing, so blocks [[a, b], null, [c]]
            // flatten to [a, b, c].
            val newItems = data?.feedModeBlock?.flatMap {
                it?.feedMode ?: emptyList()
            }
            // A failed or empty mode load leaves an empty list rather than null.
            _modes.value = newItems ?: emptyList()
            _dialogInfoList.value = dialogDeferred.await()
        }
    }

    private  fun refreshDialogInfoList(){
        // This coroutine is not stored in loadJob, so refreshData does not cancel it; postValue is
        // used because it runs off the main thread.
        viewModelScope.launch(Dispatchers.IO){
            val dialogList = loadDialogInfoList()
            _dialogInfoList.postValue(dialogList)
        }
    }

    fun init() {
        // If profileService is null, no listener is registered and auth changes trigger no dialog
        // reload.
        profileService?.registerProfileListener(profileStateListener)
        refreshData()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener added in init so the service no longer calls back into this cleared
        // model.
        profileService?.unregisterProfileListener(profileStateListener)
    }

    //记录显示一次的弹窗
    fun recordDialogShown(dialogId: String) {
        // This calls the package-level startupDialogService rather than the lazy field, and the
        // safe call skips recording when it is null.
        com.talrabex.biz.startupdialog.startupDialogService?.recordDialogShown(dialogId)
        // The dialog list is fetched again so it reflects the recorded shown state.
        refreshDialogInfoList()  // 刷新状态
    }

}
