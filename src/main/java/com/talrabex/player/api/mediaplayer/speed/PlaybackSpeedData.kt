/*
 * Immutable pair of a playback speed and its change type.
 */
package com.talrabex.player.api.mediaplayer.speed

data class PlaybackSpeedData(
    val speed: Float,
    val type: ChangePlaybackSpeedType
)
