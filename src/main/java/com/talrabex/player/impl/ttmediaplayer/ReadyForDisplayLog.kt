package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda
import wb.StringProvider

/**
 * The engine is shown through its toString, which is called only when invoke runs.
 */
internal class ReadyForDisplayLog(private val engine: TTVideoEngine) : Lambda<String>(0), StringProvider<String> {

    override fun invoke(): String {
        return "onReadyForDisplay() called with: engine = [$engine]"
    }
}
