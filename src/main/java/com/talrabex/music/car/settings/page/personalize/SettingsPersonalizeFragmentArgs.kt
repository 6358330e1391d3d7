/*
 * Carries the page's single navigation argument, an optional title, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "pageTitle". Both readers fall back to the same fixed
 * default title when the key is absent.
 */
package com.talrabex.music.car.settings.page.personalize

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsPersonalizeFragmentArgs(
    val pageTitle: String? = "管理个性化内容推荐"
) : NavArgs {
    /**
     * The title is written even when null, so reading this Bundle back yields null rather than the
     * default.
     */
    fun toBundle() = Bundle().also {
        it.putString("pageTitle", this.pageTitle)
    }

    fun toSavedStateHandle() = SavedStateHandle().also {
        it["pageTitle"] = this.pageTitle
    }

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): SettingsPersonalizeFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = SettingsPersonalizeFragmentArgs::class.java.classLoader
            val __pageTitle: String?
            if (bundle.containsKey("pageTitle")) {
                __pageTitle = bundle.getString("pageTitle")
            } else {
                __pageTitle = "管理个性化内容推荐"
            }
            return SettingsPersonalizeFragmentArgs(__pageTitle)
        }

        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsPersonalizeFragmentArgs {
            val __pageTitle: String?
            if (savedStateHandle.contains("pageTitle")) {
                __pageTitle = savedStateHandle["pageTitle"]
            } else {
                __pageTitle = "管理个性化内容推荐"
            }
            return SettingsPersonalizeFragmentArgs(__pageTitle)
        }
    }


}
