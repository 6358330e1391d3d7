/*
 * True only when a focus request result equals AudioManager's granted code; null gives false.
 */
@file:JvmName("IAudioFocusControllerKt")

package com.talrabex.player.api.mediaplayer.audiofocus

import android.media.AudioManager

fun Int?.isAudioFocusGranted(): Boolean {
    return this == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
}
