/*
 * Snapshot of overall, Wi-Fi and mobile connectivity, each paired with its previous value, so a
 * consumer can compare states. For example, isConnected=false with lastIsConnected=true means the
 * connection was lost.
 */
package com.talrabex.music.common.arch.net

class NetworkChangeEvent(
    val isConnected: Boolean,
    val lastIsConnected: Boolean,
    val isWifiConnected: Boolean,
    val lastIsWifiConnected: Boolean,
    val isMobileConnected: Boolean,
    val lastIsMobileConnected: Boolean
) {
    override fun toString(): String {
        return "[isConnected: cur=$isConnected last=$lastIsConnected, " +
            "wifi: cur=$isWifiConnected last=$lastIsWifiConnected, " +
            "mobile: cur=$isMobileConnected last=$lastIsMobileConnected]"
    }
}
