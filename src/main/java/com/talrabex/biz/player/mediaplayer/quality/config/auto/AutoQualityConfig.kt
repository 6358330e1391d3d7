/*
 * Picks an audio quality by walking the configured strategies in list order. It returns the first
 * one whose speed floor the current KB speed meets and whose network-type entry yields a quality.
 * If none does, it falls back to the fixed Wi-Fi and VIP mapping in AutoQualitySettingsConfig.
 */
package com.talrabex.biz.player.mediaplayer.quality.config.auto

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.util.NetworkSpeedManager

class AutoQualityConfig() {

    @SerializedName("enable_internet_speed_opt")
    val enableInternetSpeedOpt: Boolean? = false

    @SerializedName("audio")
    var audio: AutoQualityStrategyConfig? = null
        private set

    fun getAudioQuality(isVip: Boolean): Quality? {
        // 当前网速
        val kbps = NetworkSpeedManager.getSpeed(NetworkSpeedManager.SpeedUnit.KB)
            .toInt().coerceAtLeast(0)
        val isNetworkAvailable = NetworkManager.isNetworkAvailable()
        val isWifiConnected = NetworkManager.isWifiConnected()
        // Order matters here, and negative speeds are clamped to 0 above. With the default floors
        // 800, 400 and 0, a speed of 500 KB skips the first entry and returns the second, and a
        // speed of 0 reaches the last.
        audio?.strategies?.toList()?.forEach {
            val internetSpeedLowerLimitKb = it.internetSpeedLowerLimitKb ?: return@forEach
            if (kbps < internetSpeedLowerLimitKb) {
                return@forEach
            }

            return it.networkType?.getQuality(
                isVip = isVip,
                isNetworkAvailable = isNetworkAvailable,
                isWifiConnected = isWifiConnected
            ) ?: return@forEach
        }
        return AutoQualitySettingsConfig.getAudioQualityByNetworkType(isVip)
    }
}
