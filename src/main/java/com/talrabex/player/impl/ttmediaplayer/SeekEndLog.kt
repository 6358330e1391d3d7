/*
 * Puts whether a seek ended successfully into a log message, built only when invoked.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda

internal class SeekEndLog(private val success: Boolean) : Lambda<String>(0), () -> String {
    override fun invoke(): String = "onSeekEnd() -> success: ${success}"
}
