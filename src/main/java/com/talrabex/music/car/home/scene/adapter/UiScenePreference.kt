/*
 * Pairs a Preference with the colors used to draw it.
 */
package com.talrabex.music.car.home.scene.adapter

import com.talrabex.biz.playing.feedmode.preference.Preference

data class UiScenePreference(
    val preference: Preference,
    val textColor: Int,
    val bgColor: Int
) {

    /**
     * Null preference fields read as empty strings.
     */
    val id: String
        get() = preference.value ?: ""

    val name: String
        get() = preference.displayText ?: ""
}
