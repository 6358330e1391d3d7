/*
 * Formats a message that echoes the host string passed in, after a fixed prefix.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class TtdnsServerHostLog(private val host: String) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "setTTDNSServerHost: $host"
    }
}
