/*
 * A stateless zero-argument function that returns a fixed log message for innerPause().
 */
package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

object InnerPauseMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "innerPause()"
    }
}
