/*
 * Formats a prepare callback message; the engine is nullable here and prints as "engine = [null]"
 * when absent.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class PrepareLog(private val engine: TTVideoEngine?) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onPrepare() called with: engine = [$engine]"
    }
}
