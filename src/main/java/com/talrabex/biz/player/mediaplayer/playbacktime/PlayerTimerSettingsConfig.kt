/*
 * Reads the player timer JSON config into a normal and a fast play interval in milliseconds. The
 * parse runs once, lazily, and reuses cacheObj unless it is flagged outdated. A missing config or
 * field yields 500 ms and 50 ms.
 */
package com.talrabex.biz.player.mediaplayer.playbacktime

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.arch.config.base.OptJsonConfig
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.util.json.JSONUtil
import java.lang.reflect.Type

object PlayerTimerSettingsConfig : OptJsonConfig("player_timer_config", JsonObject(), true, SettingsConfigManager) {
    private const val DEFAULT_PLAY_INTERVAL = 500L
    private const val DEFAULT_PLAY_INTERVAL_FAST = 50L

    /**
     * The lazy delegate computes this once, so later changes to cacheObj or isCacheObjOutDated do
     * not affect these getters.
     */
    private val mConfigValue: PlayerTimerConfigData by lazy {
        System.currentTimeMillis()
        // Reuse the cached parsed object unless it has been marked outdated
        var data = cacheObj as? PlayerTimerConfigData
        if (data != null && isCacheObjOutDated) {
            data = null
        }
        if (data == null) {
            // The fresh parse is stored in cacheObj and the outdated flag is cleared, so other
            // readers of the cache see the new object.
            isCacheObjOutDated = false
            val type: Type = object : TypeToken<PlayerTimerConfigData>() {}.type
            cacheObj = JSONUtil.fromJson(value(), type)
            data = cacheObj as? PlayerTimerConfigData
        }
        // A null parse result gives all-default data.
        data ?: PlayerTimerConfigData()
    }

    /**
     * Absent JSON keys keep these defaults, but an explicit null sets a field to null, which is
     * why the getters below fall back again.
     */
    private data class PlayerTimerConfigData(
        @SerializedName("play_interval_ms") val playIntervalMs: Long? = DEFAULT_PLAY_INTERVAL,
        @SerializedName("play_interval_fast_ms") val playIntervalFastMs: Long? = DEFAULT_PLAY_INTERVAL_FAST
    )

    /**
     * For example {"play_interval_ms":200} gives playIntervalMs 200 and playIntervalFastMs 50.
     */
    val playIntervalFastMs get() = mConfigValue.playIntervalFastMs ?: DEFAULT_PLAY_INTERVAL_FAST

    val playIntervalMs get() = mConfigValue.playIntervalMs ?: DEFAULT_PLAY_INTERVAL
}
