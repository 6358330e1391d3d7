/*
 * Lists preferences and maps a raw value string to one, or null.
 */
package com.talrabex.biz.playing.feedmode.preference

interface IPreferenceSettingsConfig {
    val preferences: List<Preference>
    fun toPreference(value: String?) : Preference?
}
