/*
 * Builds the fixed list of entries shown on the about settings page and publishes it through
 * LiveData for a fragment to observe. Nothing is published until initSettingsFunctions runs. That
 * call fills the list synchronously through LiveData.value, so it has to run on the main thread.
 * Two entries open web pages through deeplinks built from a title and a URL string resource, and
 * the certification entry uses a fixed deeplink.
 */
package com.talrabex.music.car.settings.page.about

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.data.SettingsFunction
import com.talrabex.music.car.settings.data.UiSettingsFunction
import com.talrabex.music.car.settings.page.web.WebPageDeeplinkBuilder
import com.talrabex.music.service.core.context.CubeContext

class SettingsAboutViewModel : BaseViewModel() {
  companion object {
    private const val TAG = "SettingsAboutViewModel"
  }

  /**
   * Resolved again on each access rather than stored, so the ViewModel keeps no Context reference
   * of its own.
   */
  private val mContext: Context get() = CubeContext.getApplication()

  private val _functionGroup1 = MutableLiveData<List<UiSettingsFunction>>()
  val functionGroup1: LiveData<List<UiSettingsFunction>> = _functionGroup1

  private fun updateFunctionGroup1() {
    // Each call replaces the whole list, and the string resource id of each title also serves as
    // that entry's id.
    _functionGroup1.value = listOf(
      SettingsFunction.Entrance(
        id = R.string.settings_str_function_title_open_source_software_declaration,
        title = mContext.getString(R.string.settings_str_function_title_open_source_software_declaration),
        deeplink = WebPageDeeplinkBuilder().apply {
          pageTitle = mContext.getString(R.string.settings_str_function_title_open_source_software_declaration)
          webUrl = mContext.getString(R.string.settings_web_url__open_source_software_declaration)
        }.buildString()
      ).toUiData(),
      SettingsFunction.Entrance(
        id = R.string.settings_str_function_title_certification,
        title = mContext.getString(R.string.settings_str_function_title_certification),
        deeplink = "byted://link/settings/certification"
      ).toUiData(),
      SettingsFunction.Entrance(
        id = R.string.settings_str_function_title_app_file,
        title = mContext.getString(R.string.settings_str_function_title_app_file),
        msg = mContext.getString(R.string.settings_str_function_title_app_icp_version),
        deeplink = WebPageDeeplinkBuilder().apply {
          pageTitle = mContext.getString(R.string.settings_str_function_title_app_file)
          webUrl = mContext.getString(R.string.settings_web_url__app_file)
        }.buildString()
      ).toUiData()
    )
  }


  fun initSettingsFunctions() {
    updateFunctionGroup1()
  }
}
