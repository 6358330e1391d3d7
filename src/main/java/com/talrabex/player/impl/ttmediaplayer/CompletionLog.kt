/*
 * Builds a completion log message that names the engine by its string form, rebuilt on each invoke
 * call.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class CompletionLog(private val engine: TTVideoEngine) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onCompletion() called with: engine = [$engine]"
    }
}
