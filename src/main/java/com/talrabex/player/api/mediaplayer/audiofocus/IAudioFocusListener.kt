/*
 * Focus change callback with a nullable state and a reason; by default it does nothing.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

interface IAudioFocusListener {
    fun onAudioFocusChange(avFocusState: AVFocusState?, changeReason: AudioFocusChangeReason) {}
}
