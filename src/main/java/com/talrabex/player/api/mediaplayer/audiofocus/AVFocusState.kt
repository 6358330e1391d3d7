/*
 * Maps raw AudioManager focus change codes to a closed set of focus states, each with a string key
 * and a flag saying whether playback may go on. getAVFocusState picks the state from the change
 * code plus two flags, and equality, hashing and toString all rest on the key alone.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

import android.media.AudioManager

sealed class AVFocusState(val state: String, val canPlay: Boolean) {

    object LossTransientCanDuck : AVFocusState("audio_focus_loss_transient_can_duck", true)
    object LossTransient : AVFocusState("audio_focus_loss_transient", false)
    object Loss : AVFocusState("audio_focus_loss", false)
    object Gain : AVFocusState("audio_focus_gain", true)
    data class GainTimeout(val gainDuration: Long) : AVFocusState("audio_focus_gain_timeout", false)
    object LossLessDuration : AVFocusState("audio_focus_loss_less_duration", true)

    /**
     * Only the key is compared, so GainTimeout(100) equals GainTimeout(5000).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AVFocusState) return false
        return state == other.state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return state
    }

    companion object {

        fun getAVFocusState(
            change: Int,
            isAudioFocusGainTimeout: Boolean,
            isFocusLossLessDuration: Boolean,
            audioFocusGainDuration: Long? = null
        ): AVFocusState? {
            return when (change) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // Gain becomes GainTimeout only when the timeout flag is set and a duration is
                    // given; if the flag is set but the duration is null, the result is plain
                    // Gain.
                    if (isAudioFocusGainTimeout && audioFocusGainDuration != null) {
                        GainTimeout(audioFocusGainDuration)
                    } else {
                        Gain
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // The loss-less-duration flag overrides all three loss codes and maps them to
                    // LossLessDuration, which still allows play.
                    if (isFocusLossLessDuration) LossLessDuration else Loss
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (isFocusLossLessDuration) LossLessDuration else LossTransient
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    if (isFocusLossLessDuration) LossLessDuration else LossTransientCanDuck
                }
                else -> {
                    // Any other code, such as AUDIOFOCUS_GAIN_TRANSIENT, returns null.
                    null
                }
            }
        }
    }
}
