/*
 * Holds the certification page's navigation argument, a nullable title with a fixed default, and
 * converts it to and from a Bundle or SavedStateHandle under the key "pageTitle".
 */
package com.talrabex.music.car.settings.page.certification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsCertificationFragmentArgs(
  val pageTitle: String? = "营业执照和平台资质"
) : NavArgs {
  /**
   * The title is written even when null, so reading it back gives null instead of the default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pageTitle", this.pageTitle)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pageTitle", this.pageTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsCertificationFragmentArgs {
      bundle.classLoader =
          SettingsCertificationFragmentArgs::class.java.classLoader
      val __pageTitle : String?
      if (bundle.containsKey("pageTitle")) {
        __pageTitle = bundle.getString("pageTitle")
      } else {
        __pageTitle = "营业执照和平台资质"
      }
      return SettingsCertificationFragmentArgs(__pageTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SettingsCertificationFragmentArgs {
      val __pageTitle : String?
      if (savedStateHandle.contains("pageTitle")) {
        __pageTitle = savedStateHandle.get<String?>("pageTitle")
      } else {
        __pageTitle = "营业执照和平台资质"
      }
      return SettingsCertificationFragmentArgs(__pageTitle)
    }
  }
}
