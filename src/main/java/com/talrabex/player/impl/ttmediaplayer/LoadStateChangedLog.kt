/*
 * Formats a load-state change message from the engine and the raw integer state; for example,
 * loadState 2 prints as "loadState = [2]".
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class LoadStateChangedLog(
    private val engine: TTVideoEngine,
    private val loadState: Int
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onLoadStateChanged() called with: engine = [$engine], loadState = [$loadState]"
    }
}
