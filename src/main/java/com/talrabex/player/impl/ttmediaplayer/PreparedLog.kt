/*
 * Formats the prepared callback message from a non-null engine, placing its string form between
 * brackets.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class PreparedLog(private val engine: TTVideoEngine) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onPrepared() called with: engine = [$engine]"
    }
}
