/*
 * Holds the pageTitle argument for the main settings page and converts it to and from a Bundle or
 * a SavedStateHandle under the key "pageTitle".
 */
package com.talrabex.music.car.settings.page.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsMainFragmentArgs(
	val pageTitle: String? = "设置"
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
		fun fromBundle(bundle: Bundle): SettingsMainFragmentArgs {
			// Points the bundle at this class's loader before anything is read from it.
			bundle.classLoader = SettingsMainFragmentArgs::class.java.classLoader
			val __pageTitle : String?
			if (bundle.containsKey("pageTitle")) {
				__pageTitle = bundle.getString("pageTitle")
			} else {
				__pageTitle = "设置"
			}
			return SettingsMainFragmentArgs(__pageTitle)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsMainFragmentArgs {
			val __pageTitle : String?
			if (savedStateHandle.contains("pageTitle")) {
				__pageTitle = savedStateHandle["pageTitle"]
			} else {
				__pageTitle = "设置"
			}
			return SettingsMainFragmentArgs(__pageTitle)
		}
	}
}
