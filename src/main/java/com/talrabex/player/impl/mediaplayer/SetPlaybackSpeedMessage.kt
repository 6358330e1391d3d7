package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData

import kotlin.jvm.internal.Lambda

/**
 * Formats a log line for setPlaybackSpeed() and includes the speed data's string form.
 */
class SetPlaybackSpeedMessage(private val data: PlaybackSpeedData) : Lambda<String>(0),
    () -> String {
    override fun invoke(): String {
        return "setPlaybackSpeed(), data: ${this.data}"
    }
}
