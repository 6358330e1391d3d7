/*
 * Reads a list of package names from the high-priority settings under activity_settings_config and
 * answers whether a caller's package is in that list, comparing without regard to case.
 */
package com.talrabex.music.common.arch.config

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.HighPrioritySettingConfigManager

object ActivitySettingsConfig : ObjectConfig<ActivitySettingsConfig.ActivitySettingsConfigData>(
    key = "activity_settings_config",
    defaultValue = ActivitySettingsConfigData(),
    configManager = HighPrioritySettingConfigManager
) {
    class ActivitySettingsConfigData {
        @SerializedName("voice_assistant_package_list")
        val voiceAssistantPackageList: List<String> = listOf<String>(
            "com.huawei.vassistant"
        )
    }

    fun isVoiceAssistantPackage(fromPackage: String?): Boolean {
        // Null or empty input returns false before value() is read, so no settings lookup happens
        // for it.
        if (fromPackage.isNullOrEmpty()) return false
        return value().voiceAssistantPackageList.any {
            // Case-insensitive, so "COM.HUAWEI.VASSISTANT" matches the default entry.
            fromPackage.equals(it, ignoreCase = true)
        }
    }
}
