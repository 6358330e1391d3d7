/*
 * Float extension that wraps the receiver speed and a type into PlaybackSpeedData.
 */
@file:JvmName("PlaybackSpeedExtKt")

package com.talrabex.player.api.mediaplayer.speed

fun Float.toPlaybackSpeedData(type: ChangePlaybackSpeedType): PlaybackSpeedData {
    return PlaybackSpeedData(this, type)
}
