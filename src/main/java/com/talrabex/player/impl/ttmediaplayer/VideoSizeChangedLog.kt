/*
 * Formats a video size change message; width and height print as given, so 1920 and 1080 yield
 * "width = [1920], height = [1080]".
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class VideoSizeChangedLog(
    private val engine: TTVideoEngine,
    private val width: Int,
    private val height: Int
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onVideoSizeChanged() called with: engine = [$engine], width = [$width], height = [$height]"
    }
}
