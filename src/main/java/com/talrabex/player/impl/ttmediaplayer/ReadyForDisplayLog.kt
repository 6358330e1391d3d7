/*
 * Formats the ready-for-display callback message; the text is rebuilt from the engine each time
 * invoke runs.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class ReadyForDisplayLog(private val engine: TTVideoEngine) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onReadyForDisplay() called with: engine = [$engine]"
    }
}
