/*
 * Holds the preference settings as read from JSON under their serialized names, with one getter
 * per field that never returns null.
 */
package com.talrabex.biz.feedmode.preference

import com.talrabex.biz.playing.feedmode.preference.Preference
import com.google.gson.annotations.SerializedName

internal class PreferenceSettingsConfigData {

    /**
     * Initializers give the defaults when a key is missing; a key can still be read as null, so
     * each getter falls back to the same default through the elvis operator.
     */
    @SerializedName("preferences")
    private val preferences: List<Preference>? = mDefaultPreferences

    @SerializedName("enable_auto_reset")
    private val enableAutoReset: Boolean? = DEFAULT_ENABLE_AUTO_RESET

    @SerializedName("reset_time_h")
    private val resetTimeH: Int? = DEFAULT_RESET_TIME_H

    @SerializedName("reset_gap_days")
    private val resetGapDays: Int? = DEFAULT_RESET_GAP_DAYS

    @SerializedName("scene_mode_reset_gap_hours")
    private val sceneModeResetGapHours: Int? = DEFAULT_SCENE_MODE_RESET_GAP_HOURS

    fun getPreferences(): List<Preference> = preferences ?: mDefaultPreferences

    fun enableAutoReset(): Boolean = enableAutoReset ?: DEFAULT_ENABLE_AUTO_RESET

    fun getResetTimeH(): Int = resetTimeH ?: DEFAULT_RESET_TIME_H

    fun getResetGapDays(): Int = resetGapDays ?: DEFAULT_RESET_GAP_DAYS

    fun getSceneModeResetGapHours(): Int = sceneModeResetGapHours
        ?: DEFAULT_SCENE_MODE_RESET_GAP_HOURS

}
