/*
 * Stateless object whose invocation always returns the same network client message.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal object NetworkClientLog : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "setNetworkClient"
    }
}
