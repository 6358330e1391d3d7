/*
 * Maps an audio focus change code, as delivered to an OnAudioFocusChangeListener, to its
 * AudioManager constant name for logging; any code other than these four, including other gain
 * variants, becomes "invalid value".
 */
package com.talrabex.player.impl.mediaplayer.audiofocus

import android.media.AudioManager

/**
 * 音频焦点变化值的可读名称
 * @see android.media.AudioManager#AUDIOFOCUS_LOSS_TRANSIENT
 * @see android.media.AudioManager#AUDIOFOCUS_GAIN
 * @see android.media.AudioManager#AUDIOFOCUS_LOSS
 * @see android.media.AudioManager#AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
 */
internal inline fun Int.toReadableAudioFocus(): String {
    return when (this) {
        AudioManager.AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN"
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> "AUDIOFOCUS_LOSS_TRANSIENT"
        AudioManager.AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
        else -> "invalid value"
    }
}
