/*
 * Holds the personalized-recommendation setting for a settings page. initSettingsFunctions builds
 * a one-item toggle list from AccountManager. updatePersonalizeState writes the requested value in
 * a coroutine and then rebuilds that list by reading the account again. A failed write fires
 * stateEvent before the rebuild, so the toggle ends up showing whatever AccountManager reports
 * afterwards.
 */
package com.talrabex.music.car.settings.page.personalize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.launch

class SettingsPersonalizeViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "SettingsPersonalizeViewModel"
    }

    private val context get() = CubeContext.getApplication()

    /**
     * Holds a single toggle, and each update replaces the whole list instead of editing it in
     * place.
     */
    private val _functionGroup1 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup1: LiveData<List<UiSettingsFunction>> = _functionGroup1

    /**
     * Set only in the failure branch of updatePersonalizeState; observers reach it through
     * stateEvent.
     */
    private val _stateEvent = MutableLiveData<Unit>()

    // Each event is emitted as (event, true) followed by (event, false), so a late observer only sees the consumed state.
    val stateEvent: LiveData<Pair<Unit, Boolean>> = MediatorLiveData<Pair<Unit, Boolean>>().apply {
        addSource(_stateEvent) {
            value = it to true
            value = it to false
        }
    }

    /**
     * Read live on each call, so the logged value and the toggle's isOn come from two separate
     * reads.
     */
    private fun isPersonalizeEnable() = AccountManager.isPersonalizedRecommendEnable()

    private fun updateFunctionGroup1() {
        CubeLogger.d(TAG, "updateFunctionGroup1 isPersonalizeEnable:${isPersonalizeEnable()}")
        _functionGroup1.value = listOf(
            SettingsFunction.Toggle(
                id = R.string.settings_str_function_title_personalized_recommend_of_content,
                title = context.getString(R.string.settings_str_function_title_personalized_recommend_of_content),
                isOn = isPersonalizeEnable(),
            ) {

            }.toUiData()
        )
    }

    fun initSettingsFunctions() {
        updateFunctionGroup1()
    }

    fun updatePersonalizeState(enable: Boolean) {
        CubeLogger.d(TAG, "updatePersonalizeState enable:$enable")
        // viewModelScope cancels the write along with the ViewModel and runs the LiveData
        // assignments on the main thread, which setting value requires.
        viewModelScope.launch {
            try {
                AccountManager.setPersonalizedRecommend(enable)
                CubeLogger.d(TAG, "setPersonalizedRecommend end")
            } catch (e: Exception) {
                CubeLogger.d(TAG, "updatePersonalizeState e:$e")
                e.printStackTrace()
                // Fired only when setPersonalizedRecommend throws, before the list is rebuilt.
                _stateEvent.value = Unit
            }
            // Runs after both success and failure, so the toggle shows the value read back from
            // AccountManager, not the requested one.
            updateFunctionGroup1()
        }
    }
}
