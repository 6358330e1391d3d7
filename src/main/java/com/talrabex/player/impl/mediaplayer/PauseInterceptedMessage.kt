/*
 * A stateless zero-argument function that returns a fixed log message for an intercepted pause().
 */
package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

object PauseInterceptedMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "pause(), pause intercepted"
    }
}
