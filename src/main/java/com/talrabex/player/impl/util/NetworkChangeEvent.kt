/*
 * Immutable snapshot pairing current and previous connectivity for overall, Wi-Fi and mobile
 * links, with toString printing each pair for logs.
 */
package com.talrabex.player.impl.util

class NetworkChangeEvent(
    val isConnected: Boolean,
    val lastIsConnected: Boolean,
    val isWifiConnected: Boolean,
    val lastIsWifiConnected: Boolean,
    val isMobileConnected: Boolean,
    val lastIsMobileConnected: Boolean
) {
    override fun toString(): String {
        return "[isConnected: cur=$isConnected last=$lastIsConnected, wifi: cur=$isWifiConnected last=$lastIsWifiConnected, mobile: cur=$isMobileConnected last=$lastIsMobileConnected]"
    }
}
