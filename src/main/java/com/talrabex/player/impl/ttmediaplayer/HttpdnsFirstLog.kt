/*
 * Shared object returning a constant message; the true value is hardcoded, not passed in.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object HttpdnsFirstLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "setHTTPDNSFirst: true"
    }
}
