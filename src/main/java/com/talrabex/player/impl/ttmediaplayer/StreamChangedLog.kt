/*
 * Formats a stream change message that carries only the integer type, printed raw in brackets.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class StreamChangedLog(private val type: Int) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onStreamChanged() called with: type = [$type]"
    }
}
