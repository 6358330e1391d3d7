package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

/**
 * A stateless zero-argument function that returns a fixed log message for play() while playing is
 * in progress.
 */
object PlayInProcessMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "play(), inPlayingProcess"
    }
}
