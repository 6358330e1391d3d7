package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.jvm.internal.Lambda

/**
 * Reads mPlayer when invoke runs, not at construction; if mPlayer is null, both values print as
 * null.
 */
internal class RenderStartLog(
    private val engine: TTVideoEngine,
    private val player: TTMediaPlayer
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        // int option 660 holds the reason the video effect was not applied
        return "onRenderStart() called with: engine = [$engine], isUsedSR=${player.mPlayer?.isplaybackUsedSR()}" +
                ", effectNotUseReason=${player.mPlayer?.getIntOption(660)}"
    }
}
