package com.talrabex.player.impl.mediaplayer

import kotlin.jvm.internal.Lambda

/**
 * Formats a log line for a video stream bitrate change, pairing the new bitrate with the player's
 * current playable.
 */
class VideoStreamBitrateChangedMessage(
    private val player: MediaPlayer,
    private val bitrate: Int
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "onVideoStreamBitrateChanged(), mCurrentPlayable: " + this.player.mCurrentPlayable + ", bitrate: " + this.bitrate
    }
}
