/*
 * Exposes the auto-quality config as a stored setting, seeded from the embedded JSON default, and
 * routes audio quality selection. When the speed option is on, it delegates to the strategy list
 * in AutoQualityConfig; otherwise it maps Wi-Fi state and the VIP flag to a fixed server key. That
 * fixed mapping is also the fallback AutoQualityConfig uses when no strategy matches. Reading and
 * writing the stored value go through the object methods of ICommonStorage.
 */
package com.talrabex.biz.player.mediaplayer.quality.config.auto

import com.talrabex.biz.player.mediaplayer.quality.QualityManager
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.player.api.quality.Quality

/**
 * The default value is parsed from mDefaultQualityConfig; if parsing yields null, a bare
 * AutoQualityConfig is used, whose speed flag is false and whose audio is null.
 */
object AutoQualitySettingsConfig : BaseConfig<AutoQualityConfig>(
    "auto_quality_config",
    JSONUtil.fromJson(mDefaultQualityConfig, AutoQualityConfig::class.java) ?: AutoQualityConfig(),
    true,
    SettingsConfigManager
) {
    private val TAG = "QualitySettingsConfig"

    override fun candidates(): List<Option<AutoQualityConfig>> {
        return emptyList()
    }


    fun enableInternetSpeedOpt(): Boolean {
        return value().enableInternetSpeedOpt.isTrue()
    }

    /**
     * Falls back to 50 KB when either the audio config or its threshold is absent.
     */
    fun getAudioPreloadQualitySizeThresholdKb(): Int {
        return value().audio?.preloadQualitySizeThresholdKb
            ?: AutoQualityStrategyConfig.DEFAULT_PRELOAD_QUALITY_SIZE_THRESHOLD_KB
    }


    /**
     * When the flag is missing or false, the strategy list is ignored entirely, even if the stored
     * config contains one.
     */
    fun getAudioQuality(isVip: Boolean): Quality? {
        val config = value()
        if (!enableInternetSpeedOpt()) {
            return getAudioQualityByNetworkType(isVip)
        }

        return config.getAudioQuality(isVip)
    }

    /**
     * Quality objects are looked up by serverKey in QualityManager's list, so a key absent there
     * yields null. For example, Wi-Fi with non-VIP gives "higher", no Wi-Fi with VIP gives
     * "higher", and no Wi-Fi with non-VIP gives "medium". Only the Wi-Fi state is checked here,
     * not network availability.
     */
    fun getAudioQualityByNetworkType(isVip: Boolean): Quality? {
        val allQualities = QualityManager.getAllQuality()
        val highestQuality = allQualities.firstOrNull { it.serverKey == "highest"}
        val higherQuality = allQualities.firstOrNull { it.serverKey == "higher"}
        val mediumQuality = allQualities.firstOrNull { it.serverKey == "medium"}
        return if (NetworkManager.isWifiConnected()) {
            if (isVip) {
                highestQuality
            } else {
                higherQuality
            }
        } else {
            if (isVip) {
                higherQuality
            } else {
                mediumQuality
            }
        }
    }

    override fun readValueFromStorage(
        storage: ICommonStorage,
        key: String,
        default: AutoQualityConfig
    ): AutoQualityConfig {
        // Falls back to the given default when storage returns null.
        return storage.getObject(key, AutoQualityConfig::class.java, default) ?: default
    }

    override fun writeValueToStorage(
        storage: ICommonStorage,
        key: String,
        value: AutoQualityConfig
    ) {
        storage.putObject(key, value)
    }
}

/**
 * Strategies run from the highest speed floor, 800, down to 0. Because AutoQualityConfig takes the
 * first match, this order makes the last entry a catch-all for any non-negative speed.
 */
private const val mDefaultQualityConfig = """{
    "audio": {
        "strategies": [
            {
                "network_type": {
                    "no_network": {
                        "vip_quality": "medium",
                        "free_quality": "medium"
                    },
                    "wifi": {
                        "vip_quality": "highest",
                        "free_quality": "highest"
                    },
                    "mobile": {
                        "vip_quality": "highest",
                        "free_quality": "highest"
                    }
                },
                "internet_speed_lower_limit_kb": 800
            },
            {
                "network_type": {
                    "no_network": {
                        "vip_quality": "medium",
                        "free_quality": "medium"
                    },
                    "wifi": {
                        "vip_quality": "higher",
                        "free_quality": "higher"
                    },
                    "mobile": {
                        "vip_quality": "higher",
                        "free_quality": "higher"
                    }
                },
                "internet_speed_lower_limit_kb": 400
            },
            {
                "network_type": {
                    "no_network": {
                        "vip_quality": "medium",
                        "free_quality": "medium"
                    },
                    "wifi": {
                        "vip_quality": "medium",
                        "free_quality": "medium"
                    },
                    "mobile": {
                        "vip_quality": "medium",
                        "free_quality": "medium"
                    }
                },
                "internet_speed_lower_limit_kb": 0
            }
        ],
        "preload_quality_size_threshold_kb": 50
    },
    "enable_internet_speed_opt": true
}"""
