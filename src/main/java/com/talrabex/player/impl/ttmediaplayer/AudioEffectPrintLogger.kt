/*
 * Wraps a given string as a zero-argument function that returns it unchanged.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class AudioEffectPrintLogger(private val info: String) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return info
    }
}
