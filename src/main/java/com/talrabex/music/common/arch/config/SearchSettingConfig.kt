/*
 * Reads search behaviour from the high-priority settings: which play-logic version to use, which
 * search types always take the new logic, and the fuzzy search result limit. Each accessor calls
 * value() afresh, so it reflects the config's current cached or stored data.
 */
package com.talrabex.music.common.arch.config

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.arch.config.base.ObjectConfig
import com.talrabex.music.common.arch.config.manager.HighPrioritySettingConfigManager

object SearchSettingConfig : ObjectConfig<SearchSettingConfig.SearchSettingConfigData>(
    key = "search_setting_config",
    defaultValue = SearchSettingConfigData(),
    configManager = HighPrioritySettingConfigManager
) {
    /**
     * The property initializers serve as defaults: version 1, only fuzzy_search forced to the new
     * logic, and a limit of 50.
     */
    class SearchSettingConfigData {
        // 2:新逻辑，其他:旧逻辑
        @SerializedName("search_play_logic_version")
        val searchPlayLogicVersion: Int = 1

        /**
         * 这些搜索类型总是使用新逻辑
         */
        @SerializedName("must_use_new_logic_types")
        val mustUseNewLogicTypes: Set<String> = setOf(
            "fuzzy_search"
        )

        /**
         * 搜索音乐最大数量
         */
        @SerializedName("fuzzy_search_count")
        val fuzzySearchCount: Int = 50
    }

    fun getFuzzySearchCount(): Int {
        return value().fuzzySearchCount
    }

    fun getSearchPlayLogicVersion(): Int {
        return value().searchPlayLogicVersion
    }

    fun mustUseNewLogic(searchTypeValue: String): Boolean {
        // Exact, case-sensitive set lookup, unlike the package check in ActivitySettingsConfig.
        return value().mustUseNewLogicTypes.contains(searchTypeValue)
    }

    fun useNewSearchPlayLogic(): Boolean {
        // Only version 2 selects the new logic; the default of 1 and any other number, such as 3,
        // give false. This does not consult mustUseNewLogicTypes.
        return when (getSearchPlayLogicVersion()) {
            2 -> {
                true
            }
            else -> {
                false
            }
        }
    }

}
