/*
 * Builds the list of certification and license entries for a settings page and publishes it
 * through LiveData. initSettingsFunctions delegates to updateFunctionGroup1, which creates six
 * SettingsFunction.Entrance items and converts each with toUiData. It then assigns the whole list
 * to one MutableLiveData at once, so observers get a full replacement rather than incremental
 * changes. Each entry carries a deeplink string from WebPageDeeplinkBuilder that pairs the entry's
 * title with a web address read from string resources.
 */
package com.talrabex.music.car.settings.page.certification

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.page.web.WebPageDeeplinkBuilder
import com.talrabex.music.service.core.context.CubeContext

class SettingsCertificationViewModel : BaseViewModel() {

    /**
     * Backing store for the entry list; it is written only by updateFunctionGroup1 and exposed
     * read-only through functionGroup1.
     */
    private val _functionGroup1 = MutableLiveData<List<UiSettingsFunction>>()
    /**
     * Upcast view of the same object, so code outside the class cannot set values without a cast.
     */
    val functionGroup1 = _functionGroup1 as LiveData<List<UiSettingsFunction>>


    /**
     * Resolved from CubeContext on every access rather than stored, so the ViewModel keeps no
     * Context field; every getString in updateFunctionGroup1 goes through this getter.
     */
    private val context: Context
        get() = CubeContext.getApplication()


    private fun updateFunctionGroup1() {
        // Assigning value must happen on the main thread. The list is rebuilt from scratch on each
        // call, so every string is read again. Each entry's id is the same string resource id as
        // its title, so ids stay distinct as long as the titles use distinct resources.
        _functionGroup1.value = listOf(
            SettingsFunction.Entrance(
                id = R.string.settings_str_function_title_business_license,
                title = context.getString(R.string.settings_str_function_title_business_license),
                deeplink = WebPageDeeplinkBuilder().run {
                    // run makes the builder the receiver, so these lines set its properties and
                    // the result of buildString becomes the deeplink. A fresh builder per entry
                    // keeps values from carrying over between entries.
                    pageTitle = context.getString(R.string.settings_str_function_title_business_license)
                    webUrl = context.getString(R.string.settings_web_url__license_business_license)
                    buildString()
                }
            ).toUiData(),

            SettingsFunction.Entrance(
                id = R.string.settings_str_function_title_radio_and_tv_program_production_and_business_operation_license,
                title = context.getString(R.string.settings_str_function_title_radio_and_tv_program_production_and_business_operation_license),
                deeplink = WebPageDeeplinkBuilder().run {
                    pageTitle = context.getString(R.string.settings_str_function_title_radio_and_tv_program_production_and_business_operation_license)
                    webUrl = context.getString(R.string.settings_web_url__license_radio_and_tv_program_production_and_business_operation_license)
                    buildString()
                }
            ).toUiData(),

            SettingsFunction.Entrance(
                id = R.string.settings_str_function_title_internet_culture_operation_license,
                title = context.getString(R.string.settings_str_function_title_internet_culture_operation_license),
                deeplink = WebPageDeeplinkBuilder().run {
                    pageTitle = context.getString(R.string.settings_str_function_title_internet_culture_operation_license)
                    webUrl = context.getString(R.string.settings_web_url__license_internet_culture_operation_license)
                    buildString()
                }
            ).toUiData(),

            SettingsFunction.Entrance(
                id = R.string.settings_str_function_title_icp,
                title = context.getString(R.string.settings_str_function_title_icp),
                deeplink = WebPageDeeplinkBuilder().run {
                    pageTitle = context.getString(R.string.settings_str_function_title_icp)
                    webUrl = context.getString(R.string.settings_web_url__license_icp)
                    buildString()
                }
            ).toUiData(),

            SettingsFunction.Entrance(
                id = R.string.settings_str_function_title_internet_religious_information_services_license,
                title = context.getString(R.string.settings_str_function_title_internet_religious_information_services_license),
                deeplink = WebPageDeeplinkBuilder().run {
                    pageTitle = context.getString(R.string.settings_str_function_title_internet_religious_information_services_license)
                    webUrl = context.getString(R.string.settings_web_url__license_internet_religious_information_services_license)
                    buildString()
                }
            ).toUiData(),

            SettingsFunction.Entrance(
                id = R.string.settings_str_function_title_publication_operation_license,
                title = context.getString(R.string.settings_str_function_title_publication_operation_license),
                deeplink = WebPageDeeplinkBuilder().run {
                    pageTitle = context.getString(R.string.settings_str_function_title_publication_operation_license)
                    webUrl = context.getString(R.string.settings_web_url__license_publication_operation_license)
                    buildString()
                }
            ).toUiData(),

            )
    }


    /**
     * Entry point that fills the list; it has no guard, so each call rebuilds and republishes all
     * six entries.
     */
    fun initSettingsFunctions() {
        updateFunctionGroup1()
    }


    companion object {
        private const val TAG = "SettingsCertificationViewModel"
    }

}
