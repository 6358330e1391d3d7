/*
 * Tracks, per dialog id, how many times a startup dialog has been shown and when it was last
 * shown, and stores this as one map in a device-level config. canShow reads an entry, or zeroed
 * defaults, and checks the count cap before the time interval. recordShown increments the count,
 * stamps the current time and writes the whole map back. The clear methods rewrite the map without
 * one entry or without any. recordShown must run after each display so later canShow calls see the
 * new count and time.
 */
package com.talrabex.biz.startupdialog.impl.config

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.arch.config.base.MapConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.DeviceConfigManager

/**
 * 启动弹框频控配置
 * 记录每个弹框的累计展示次数和最后展示时间
 */
object StartupDialogFrequencyConfig :
    MapConfig<StartupDialogFrequencyConfig.FrequencyData>(
        key = "startup_dialog_frequency",
        defaultValue = emptyMap(),
        configManager = DeviceConfigManager
    ) {

    /**
     * The zero defaults mean "never shown": a lastShowTime of 0 lets any realistic interval pass.
     */
    data class FrequencyData(
        @SerializedName("show_count")
        var showCount: Int = 0,
        @SerializedName("last_show_time")
        var lastShowTime: Long = 0L
    )

    /**
     * No preset options; only stored values are used.
     */
    override fun candidates(): List<Option<Map<String, FrequencyData>>> {
        return emptyList()
    }

    /**
     * A new anonymous TypeToken on each access keeps the generic Map<String, FrequencyData> type
     * for deserialization.
     */
    override val typeToken: TypeToken<Map<String, FrequencyData>>
        get() = object : TypeToken<Map<String, FrequencyData>>() {}

    /**
     * 检查弹框是否可以展示
     * @param dialogId 弹框ID
     * @param maxShowCount 最大展示次数
     * @param intervalSec 间隔时间(秒)
     * @return true表示可以展示，false表示已达到频控限制
     */
    fun canShow(dialogId: String, maxShowCount: Int, intervalSec: Int): Boolean {
        val frequencyData = getElementValue(dialogId, FrequencyData())

        // 检查展示次数
        if (frequencyData.showCount >= maxShowCount) {
            // Example: with maxShowCount 3 and showCount 3 this returns false; a maxShowCount of 0
            // or less blocks every call.
            return false
        }

        // 检查时间间隔
        val currentTime = System.currentTimeMillis()
        // The 1000L literal makes the product a Long, so large second values cannot overflow Int.
        val intervalMillis = intervalSec * 1000L
        val timeSinceLastShow = currentTime - frequencyData.lastShowTime

        // Example: intervalSec 60 gives 60000 ms, and a last show 30000 ms ago returns false; a
        // clock set back makes the difference negative, which also returns false.
        return timeSinceLastShow >= intervalMillis
    }

    /**
     * 记录弹框展示
     * @param dialogId 弹框ID
     */
    fun recordShown(dialogId: String) {
        // setValue replaces the whole map, so the copy keeps other dialogs' entries while this one
        // is updated.
        val currentMap = value().toMutableMap()
        val frequencyData = getElementValue(dialogId, FrequencyData())

        frequencyData.showCount += 1
        frequencyData.lastShowTime = System.currentTimeMillis()

        currentMap[dialogId] = frequencyData
        setValue(currentMap)
    }

    /**
     * 获取指定弹框的频控数据
     * @param dialogId 弹框ID
     * @return 频控数据
     */
    fun getDialogFrequencyData(dialogId: String?): FrequencyData? {
        dialogId?.let {
            // Unlike canShow, a missing id or null input yields null rather than defaults.
            return value()[it]
        }
        return null
    }

    /**
     * 清除所有频控数据
     */
    fun clearAllData() {
        setValue(emptyMap())
    }

    /**
     * 清除指定弹框的频控数据
     * @param dialogId 弹框ID
     */
    fun clearDialogData(dialogId: String) {
        val currentMap = value().toMutableMap()
        // Removing an absent id leaves the map unchanged but still rewrites it.
        currentMap.remove(dialogId)
        setValue(currentMap)
    }

    override fun toString(): String {
        return "StartupDialogFrequencyConfig: ${value()}"
    }
}
