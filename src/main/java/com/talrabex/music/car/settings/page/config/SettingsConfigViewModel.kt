/*
 * Builds two lists of settings rows for a privacy-config page and exposes them through LiveData,
 * together with a dialog event. initSettingsFunctions fills both groups, and updateFunctionGroup1
 * can be called again on its own to refresh the recommendation state text from AccountManager.
 * Every button row in both groups posts the same modify-by-phone dialog info to _dialogTipEvent,
 * which the mediator re-emits as a flagged pair. Group 1's first row is an entrance that carries a
 * deeplink instead of an action.
 */
package com.talrabex.music.car.settings.page.config

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.DialogTipInfo
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.service.core.context.CubeContext

class SettingsConfigViewModel : BaseViewModel() {

    private val _functionGroup1 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup1: LiveData<List<UiSettingsFunction>> = _functionGroup1

    private val _functionGroup2 = MutableLiveData<List<UiSettingsFunction>>()
    val functionGroup2: LiveData<List<UiSettingsFunction>> = _functionGroup2

    private val _dialogTipEvent = MutableLiveData<DialogTipInfo>()
    /**
     * Each new DialogTipInfo produces two synchronous emissions, so an active observer receives
     * (info, true) and then (info, false). A late subscriber only gets the stored pair with false,
     * so observers should show the dialog only when the Boolean is true.
     */
    val dialogTipEvent: LiveData<Pair<DialogTipInfo, Boolean>> = MediatorLiveData<Pair<DialogTipInfo, Boolean>>().apply {
        addSource(_dialogTipEvent) { value ->
            // Emit once flagged as fresh, then reset the flag so re-observers don't see it as new
            value.also {
                setValue(it to true)
                setValue(it to false)
            }
        }
    }

    /**
     * Strings are resolved against the application from CubeContext on every call, so the view
     * model keeps no Context field.
     */
    private fun getContext(): Context {
        return CubeContext.getApplication()
    }

    /**
     * This uses setValue, so it must run on the main thread, and LiveData does not deduplicate:
     * each tap emits again even with identical content.
     */
    private fun showDialogOfModifyConfigByPhone() {
        _dialogTipEvent.value = DialogTipInfo(
            title = getContext().getString(R.string.settings_str_dialog_modify_config_by_phone_title),
            msg = getContext().getString(R.string.settings_str_dialog_modify_config_by_phone_msg),
            btnText = getContext().getString(R.string.settings_str_dialog_single_btn_text)
        )
    }

    /**
     * Each of the six rows uses its string resource id as its row id and resolves the same
     * resource as its title. Each call replaces the whole list.
     */
    private fun updateFunctionGroup2() {
        _functionGroup2.value = listOf(
            SettingsFunction.Btn(
                R.string.settings_str_function_title_private_account,
                getContext().getString(R.string.settings_str_function_title_private_account),
                action = { showDialogOfModifyConfigByPhone() })
                .toUiData(),
            SettingsFunction.Btn(
                R.string.settings_str_function_title_hide_list_of_followed_and_followers,
                getContext().getString(R.string.settings_str_function_title_hide_list_of_followed_and_followers),
                action = { showDialogOfModifyConfigByPhone() }).toUiData(),
            SettingsFunction.Btn(
                R.string.settings_str_function_title_hide_collected_playlists_and_albums,
                getContext().getString(R.string.settings_str_function_title_hide_collected_playlists_and_albums),
                action = { showDialogOfModifyConfigByPhone() }).toUiData(),
            SettingsFunction.Btn(
                R.string.settings_str_function_title_hide_liked_musics,
                getContext().getString(R.string.settings_str_function_title_hide_liked_musics),
                action = { showDialogOfModifyConfigByPhone() }).toUiData(),
            SettingsFunction.Btn(
                R.string.settings_str_function_title_blacklist,
                getContext().getString(R.string.settings_str_function_title_blacklist),
                action = { showDialogOfModifyConfigByPhone() }).toUiData(),
            SettingsFunction.Btn(
                R.string.settings_str_function_title_sync_douyin_video_to_soda_music,
                getContext().getString(R.string.settings_str_function_title_sync_douyin_video_to_soda_music),
                action = { showDialogOfModifyConfigByPhone() }).toUiData()
        )
    }

    /**
     * Each assignment notifies observers separately, so an observer can see group 1 updated while
     * group 2 still holds its earlier value.
     */
    fun initSettingsFunctions() {
        updateFunctionGroup1()
        updateFunctionGroup2()
    }

    /**
     * AccountManager.isPersonalizedRecommendEnable() is read at call time, so the enabled or
     * disabled text changes only when this method runs again.
     */
    fun updateFunctionGroup1() {
        _functionGroup1.value = listOf(
            SettingsFunction.Entrance(
                id = R.string.settings_str_function_title_personalized_recommend_of_content,
                title = getContext().getString(R.string.settings_str_function_title_personalized_recommend_of_content),
                msg = getContext().getString(
                    if (AccountManager.isPersonalizedRecommendEnable()) R.string.settings_str_personalize_state_enable
                    else R.string.settings_str_personalize_state_disable
                ),
                deeplink = "byted://link/settings/personalize"
            ).toUiData(),
            SettingsFunction.Btn(
                R.string.settings_str_function_title_personalized_recommend_of_advertisement,
                getContext().getString(R.string.settings_str_function_title_personalized_recommend_of_advertisement),
                action = {
                    showDialogOfModifyConfigByPhone()
                }).toUiData()
        )
    }

    companion object {
        private const val TAG = "SettingsConfigViewModel"
    }

}
