package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

/**
 * A stateless zero-argument function that returns a fixed log message for an intercepted play().
 */
object PlayInterceptedMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "play(), play intercepted"
    }
}
