/*
 * Models the rows of a settings list as a closed set of kinds, each carrying an id and a title: a
 * navigation entry, an on/off switch and a plain button. Each kind handles its own click, and
 * toUiData wraps any of them in UiSettingsFunction for display.
 */
package com.talrabex.music.car.settings.data

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest

sealed class SettingsFunction(val id: Int, val title: String) {

    fun toUiData(): UiSettingsFunction {
        return UiSettingsFunction(this)
    }

    class Entrance(
        id: Int,
        title: String,
        val msg: String = "",
        private val deeplink: String
    ) : SettingsFunction(id, title) {
        /**
         * Turns the stored deeplink string into a NavDeepLinkRequest and navigates with the given
         * controller.
         */
        fun onClick(navController: NavController) {
            try {
                val uri = Uri.parse(deeplink)
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                navController.navigate(request)
            } catch (e: Throwable) {
                // Invalid or unknown deeplinks are ignored
            }
        }
    }

    class Toggle(
        id: Int,
        title: String,
        val isOn: Boolean,
        val action: (Boolean) -> Unit
    ) : SettingsFunction(id, title) {
        /**
         * Hands the action the stored isOn value as it is; this class never flips it.
         */
        fun onClick() {
            action.invoke(isOn)
        }
    }

    class Btn(
        id: Int,
        title: String,
        val msg: String = "",
        val action: () -> Unit
    ) : SettingsFunction(id, title) {
        fun onClick() {
            action.invoke()
        }
    }
}
