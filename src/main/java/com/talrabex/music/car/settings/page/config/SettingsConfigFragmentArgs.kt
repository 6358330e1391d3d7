/*
 * Converts the page-title argument for the settings config screen between a typed value, a Bundle
 * and a SavedStateHandle, reading and writing only the "pageTitle" key. When that key is absent on
 * read, the default literal declared on the constructor parameter is used.
 */
package com.talrabex.music.car.settings.page.config

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsConfigFragmentArgs(
    val pageTitle: String? = "隐私设置"
) : NavArgs {

    @Suppress("DEPRECATION")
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
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SettingsConfigFragmentArgs {
            bundle.setClassLoader(SettingsConfigFragmentArgs::class.java.classLoader)
            // A key that is present but holds null gives a null title; only a missing key falls
            // back to the default, and fromSavedStateHandle below follows the same rule.
            return SettingsConfigFragmentArgs(if (bundle.containsKey("pageTitle")) bundle.getString("pageTitle") else "隐私设置")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsConfigFragmentArgs {
            return SettingsConfigFragmentArgs(
                if (savedStateHandle.contains("pageTitle")) savedStateHandle.get<String>("pageTitle") else "隐私设置" as String?
            )
        }
    }
}
