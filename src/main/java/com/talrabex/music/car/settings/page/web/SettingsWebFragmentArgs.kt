/*
 * Carries the navigation arguments of a settings web page, a title and an encoded URL, both
 * defaulting to empty strings. toBundle and toSavedStateHandle write them under the keys pageTitle
 * and webUrlEncoded, and the two companion readers look up those same keys, so all four must stay
 * in sync. A missing key falls back to the default, while a key that is present with a null value
 * throws IllegalArgumentException.
 */
package com.talrabex.music.car.settings.page.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsWebFragmentArgs(
  val pageTitle: String = "",
  val webUrlEncoded: String = "",
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pageTitle", this.pageTitle)
    result.putString("webUrlEncoded", this.webUrlEncoded)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pageTitle", this.pageTitle)
    result.set("webUrlEncoded", this.webUrlEncoded)
    return result
  }

  public companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingsWebFragmentArgs {
      // The class loader is set before any read so the bundle unparcels using this module's
      // classes.
      bundle.classLoader = SettingsWebFragmentArgs::class.java.classLoader
      val __pageTitle : String?
      if (bundle.containsKey("pageTitle")) {
        __pageTitle = bundle.getString("pageTitle")
        // A present key holding null is rejected rather than replaced by the default.
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pageTitle = ""
      }
      val __webUrlEncoded : String?
      if (bundle.containsKey("webUrlEncoded")) {
        __webUrlEncoded = bundle.getString("webUrlEncoded")
        if (__webUrlEncoded == null) {
          throw IllegalArgumentException("Argument \"webUrlEncoded\" is marked as non-null but was passed a null value.")
        }
      } else {
        __webUrlEncoded = ""
      }
      // Positional arguments follow the constructor order: title first, then the encoded URL.
      return SettingsWebFragmentArgs(__pageTitle, __webUrlEncoded)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsWebFragmentArgs {
      // Unlike fromBundle, this sets no class loader and reads the values directly from the
      // handle.
      val __pageTitle : String?
      if (savedStateHandle.contains("pageTitle")) {
        __pageTitle = savedStateHandle["pageTitle"]
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        __pageTitle = ""
      }
      val __webUrlEncoded : String?
      if (savedStateHandle.contains("webUrlEncoded")) {
        __webUrlEncoded = savedStateHandle["webUrlEncoded"]
        if (__webUrlEncoded == null) {
          throw IllegalArgumentException("Argument \"webUrlEncoded\" is marked as non-null but was passed a null value")
        }
      } else {
        __webUrlEncoded = ""
      }
      return SettingsWebFragmentArgs(__pageTitle, __webUrlEncoded)
    }
  }
}
