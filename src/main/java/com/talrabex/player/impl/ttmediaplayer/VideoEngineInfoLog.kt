/*
 * Formats an engine info message: the key is read from the info object when invoke runs, while the
 * using key, hit cache size and the two mode flags are fixed at construction.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.ss.ttvideoengine.VideoEngineInfos
import kotlin.jvm.internal.Lambda

internal class VideoEngineInfoLog(
    private val info: VideoEngineInfos,
    private val usingKey: String,
    private val hitCacheSize: Long,
    private val isAudioFile: Boolean,
    private val isRadioMode: Boolean
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return "VideoEngineInfoListener key: ${info.key}, usingKey: $usingKey, hitCacheSize: $hitCacheSize, " +
                "isAudioFile: $isAudioFile, isRadioMode: $isRadioMode"
    }
}
