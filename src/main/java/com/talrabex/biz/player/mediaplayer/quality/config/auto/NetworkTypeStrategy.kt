package com.talrabex.biz.player.mediaplayer.quality.config.auto

import aa.c_2
import com.talrabex.player.api.quality.Quality

class NetworkTypeStrategy(
        @c_2("no_network")
        val noNetwork: EntitlementStrategy?,
        @c_2("wifi")
        val wifi: EntitlementStrategy?,
        @c_2("mobile")
        val mobile: EntitlementStrategy?
) {
    /**
     * No network is checked before Wi-Fi, and mobile is the remaining case. A missing entry
     * returns null, so the caller moves on to the next strategy.
     */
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
