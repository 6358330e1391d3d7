/*
 * Derives what a settings row shows from its SettingsFunction: the title, a message for entries
 * and buttons, the toggle state and drawable, and which widgets are visible. Equality compares the
 * wrapped object by identity, since its kinds are not data classes.
 */
package com.talrabex.music.car.settings.data

import android.view.View
import com.talrabex.music.car.settings.R

data class UiSettingsFunction(val function: SettingsFunction) {

    val title = function.title

    val msg =
        if (function is SettingsFunction.Entrance) {
            function.msg
        } else if (function is SettingsFunction.Btn) {
            function.msg
        } else ""

    val isOn = if (function is SettingsFunction.Toggle) {
        function.isOn
    } else false

    /**
     * Example: a Toggle with isOn true yields the on drawable, while any other kind yields 0.
     */
    val toggleRes =
        if (function is SettingsFunction.Toggle) {
            if (function.isOn) {
                R.drawable.settings_bg_toggle_on
            } else {
                R.drawable.settings_bg_toggle_off
            }
        } else 0

    val visibilityEntrance = if (function is SettingsFunction.Entrance) {
        View.VISIBLE
    } else View.GONE

    /**
     * A Btn leaves both the entry and toggle widgets GONE.
     */
    val visibilityToggle = if (function is SettingsFunction.Toggle) {
        View.VISIBLE
    } else View.GONE
}
