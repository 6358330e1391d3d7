/*
 * Carries per-playback options: play mode, whether playback comes from a player release, and
 * speed, defaulting to normal 1.0x playback.
 */
package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.model.PlayModeType

data class MediaPlayerDataConfig(
    val playModeType: PlayModeType = PlayModeType.DEFAULT,
    val isFromPlayerRelease: Boolean = false,
    val playSpeed: Float = 1.0f,
) {
    /**
     * Only playModeType is printed, so isFromPlayerRelease and playSpeed do not appear in logged
     * output.
     */
    override fun toString(): String {
        return "MediaPlayerDataConfig(playModeType=$playModeType)"
    }
}
