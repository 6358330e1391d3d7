/*
 * Formats a playback-state change message; the state is printed as its raw integer, so readers
 * must map the codes themselves.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

internal class PlaybackStateChangedLog(
    private val engine: TTVideoEngine,
    private val playbackState: Int
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "onPlaybackStateChanged() called with: engine = [$engine], playbackState = [$playbackState]"
    }
}
