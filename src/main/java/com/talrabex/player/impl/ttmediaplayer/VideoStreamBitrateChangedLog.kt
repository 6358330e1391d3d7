/*
 * Formats a bitrate change message; the resolution may be null and then prints as "resolution =
 * [null]" beside the bitrate.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.Resolution
import kotlin.jvm.internal.Lambda

internal class VideoStreamBitrateChangedLog(
    private val resolution: Resolution?,
    private val bitrate: Int
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onVideoStreamBitrateChanged() called with: resolution = [$resolution], bitrate = [$bitrate]"
    }
}
