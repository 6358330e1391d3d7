/*
 * Builds a log message for a buffering update from the engine and percent; for example, percent 40
 * gives "percent = [40]".
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class BufferingUpdateLog(
    private val engine: TTVideoEngine,
    private val percent: Int
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onBufferingUpdate() called with: engine = [$engine], percent = [$percent]"
    }
}
