/*
 * Maps platform network states onto the network buckets that preload task configs are chosen by.
 */
package com.talrabex.player.api.preload

import com.bytedance.common.utility.NetworkUtils

enum class PreloadNetworkType(val value: String) {
    WIFI("wifi"),
    MOBILE_5G("5g"),
    MOBILE_4G("4g"),
    MOBILE_3G("3g"),
    MOBILE_2G("2g"),
    MOBILE("mobile");

    companion object {
        /**
         * Folds the three Wi-Fi variants into WIFI and the three 3G variants into MOBILE_3G. Every
         * other state not listed yields null, and selectTaskConfig accepts null as its network
         * argument.
         */
        fun from(networkType: NetworkUtils.NetworkType): PreloadNetworkType? {
            return when (networkType) {
                NetworkUtils.NetworkType.WIFI,
                NetworkUtils.NetworkType.WIFI_24GHZ,
                NetworkUtils.NetworkType.WIFI_5GHZ -> WIFI

                NetworkUtils.NetworkType.MOBILE -> MOBILE
                NetworkUtils.NetworkType.MOBILE_2G -> MOBILE_2G
                NetworkUtils.NetworkType.MOBILE_3G,
                NetworkUtils.NetworkType.MOBILE_3G_H,
                NetworkUtils.NetworkType.MOBILE_3G_HP -> MOBILE_3G

                NetworkUtils.NetworkType.MOBILE_4G -> MOBILE_4G
                NetworkUtils.NetworkType.MOBILE_5G -> MOBILE_5G
                else -> null
            }
        }
    }
}
