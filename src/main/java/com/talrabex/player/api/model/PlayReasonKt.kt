/*
 * Converts a play reason to a path type. Three reasons map to their namesakes, PlayComplete gives
 * null, and every other reason falls to AppInside.
 */
@file:JvmName("PlayReasonKt")

package com.talrabex.player.api.model

fun PlayReason.toPathType(): PathType? {
    return when (this) {
        PlayReason.ClickNotification -> PathType.ClickNotification
        PlayReason.ClickFloatingLyrics -> PathType.ClickFloatingLyrics
        PlayReason.MediaSession -> PathType.MediaSession
        PlayReason.PlayComplete -> null
        else -> PathType.AppInside
    }
}
