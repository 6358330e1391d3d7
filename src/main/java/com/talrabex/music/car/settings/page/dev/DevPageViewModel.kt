/*
 * Builds the entries shown on the developer settings page and publishes them through LiveData for
 * the page to observe. initDevFunctions rebuilds the whole list: two buttons whose message is the
 * device id and user id from the app log service, and an entrance showing the current PPE name
 * read from Preference. Each call reads those values afresh, so calling it again reflects any
 * change since the last build.
 */
package com.talrabex.music.car.settings.page.dev

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.car.common.provider.Preference
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.applog.CubeAppLogService
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.service.core.context.CubeContext

class DevPageViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "DevPageViewModel"
    }

    private val _functionGroup1 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup1: LiveData<List<UiSettingsFunction>> = _functionGroup1

    /**
     * Looked up once when the view model is created; if it is null, both id buttons carry an empty
     * message instead.
     */
    private val appLogService = CubeServiceManager.getServiceOrNull(CubeAppLogService::class.java)

    /**
     * Resolved from CubeContext on every access, so the titles come from the application context
     * rather than from any activity.
     */
    private val context: Context
        get() = CubeContext.getApplication()
    private fun updateFunctionGroup1() {
        // LiveData.value replaces the whole list at once and must be set on the main thread;
        // observers get the new list on their next active dispatch.
        _functionGroup1.value = listOf(
            SettingsFunction.Btn(
                R.string.settings_str_function_title_did,
                context.getString(R.string.settings_str_function_title_did),
                msg = appLogService?.getDeviceId() ?: "",
                action = {}
            ).toUiData(),
            SettingsFunction.Btn(
                R.string.settings_str_function_title_uid,
                context.getString(R.string.settings_str_function_title_uid),
                msg = appLogService?.getUserId() ?: "",
                action = {}
            ).toUiData(),
            SettingsFunction.Entrance(
                R.string.settings_ppe_env_v,
                context.getString(R.string.settings_ppe_env_v),
                Preference.getCurrentPPEName(),
                deeplink = ""
            ).toUiData()
        )
    }

    /**
     * Called from the fragment's onCreate and again each time navigation lands on the development
     * page.
     */
    fun initDevFunctions() {
        updateFunctionGroup1()
    }
}
