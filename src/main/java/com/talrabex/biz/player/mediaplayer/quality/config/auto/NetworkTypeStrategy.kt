/*
 * Maps the connection state to an EntitlementStrategy and asks it for a quality. The no-network
 * case is checked first, so the Wi-Fi flag is ignored when offline; otherwise Wi-Fi wins over
 * mobile. A missing entry yields null, which makes AutoQualityConfig try its next strategy.
 */
package com.talrabex.biz.player.mediaplayer.quality.config.auto

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.quality.Quality

class NetworkTypeStrategy(
        @SerializedName("no_network")
        val noNetwork: EntitlementStrategy?,
        @SerializedName("wifi")
        val wifi: EntitlementStrategy?,
        @SerializedName("mobile")
        val mobile: EntitlementStrategy?
) {
    fun getQuality(
            isVip: Boolean,
            isNetworkAvailable: Boolean,
            isWifiConnected: Boolean
    ): Quality? {
        if (!isNetworkAvailable) {
            return this.noNetwork?.getQuality(isVip = isVip)
        }
        if (isWifiConnected) {
            return this.wifi?.getQuality(isVip = isVip)
        }
        return this.mobile?.getQuality(isVip = isVip)
    }

}
