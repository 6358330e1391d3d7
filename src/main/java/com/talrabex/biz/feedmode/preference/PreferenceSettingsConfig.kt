/*
 * Exposes the settings stored under "preference_config" as typed values. On first use the raw
 * value is parsed into PreferenceSettingsConfigData, and each accessor then delegates to that
 * parsed object, which supplies defaults for absent fields.
 */
package com.talrabex.biz.feedmode.preference

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talrabex.biz.playing.feedmode.preference.IPreferenceSettingsConfig
import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.music.common.arch.config.base.JsonConfig
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.util.json.JSONUtil

const val DEFAULT_ENABLE_AUTO_RESET = true
const val DEFAULT_RESET_TIME_H = 5
const val DEFAULT_RESET_GAP_DAYS = 1
const val DEFAULT_SCENE_MODE_RESET_GAP_HOURS = 2

val mDefaultPreferences: List<Preference> = arrayListOf(Preference.DEFAULT, Preference.FAMILIAR, Preference.FRESH)

object PreferenceSettingsConfig: JsonConfig("preference_config",
    JsonObject(),
    true,
    SettingsConfigManager
), IPreferenceSettingsConfig {

    // Parsed once, on first access, so later changes to value() are not seen here; a null parse
    // result falls back to an all-default data object.
    private val configValue by lazy {
        JSONUtil.fromJson<PreferenceSettingsConfigData>(value(), object : TypeToken<PreferenceSettingsConfigData>() {}.type) ?: PreferenceSettingsConfigData()
    }

    fun enableAutoReset(): Boolean = configValue.enableAutoReset()

    override val preferences: List<Preference> get() = configValue.getPreferences()

    fun getResetTimeH(): Int = configValue.getResetTimeH()

    fun getResetGapDays(): Int = configValue.getResetGapDays()

    fun getSceneModeResetGapHours(): Int = configValue.getSceneModeResetGapHours()

    // Searches only the configured list, so a value that belongs to a preference the config leaves
    // out yields null.
    override fun toPreference(value: String?): Preference? {
        return preferences.firstOrNull { it.value == value }
    }

}
