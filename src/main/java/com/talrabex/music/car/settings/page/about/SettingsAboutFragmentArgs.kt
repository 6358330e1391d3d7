/*
 * Carries the about page's single navigation argument, a nullable title with a fixed default, and
 * converts it to and from a Bundle or SavedStateHandle under the key "pageTitle".
 */
package com.talrabex.music.car.settings.page.about

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsAboutFragmentArgs(
  val pageTitle: String? = "关于汽水音乐"
) : NavArgs {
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
    fun fromBundle(bundle: Bundle): SettingsAboutFragmentArgs {
      bundle.classLoader = SettingsAboutFragmentArgs::class.java.classLoader
      val __pageTitle : String?
      if (bundle.containsKey("pageTitle")) {
        __pageTitle = bundle.getString("pageTitle")
      } else {
        __pageTitle = "关于汽水音乐"
      }
      return SettingsAboutFragmentArgs(__pageTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsAboutFragmentArgs {
      val __pageTitle : String?
      if (savedStateHandle.contains("pageTitle")) {
        __pageTitle = savedStateHandle.get<String?>("pageTitle")
      } else {
        __pageTitle = "关于汽水音乐"
      }
      return SettingsAboutFragmentArgs(__pageTitle)
    }
  }
}
