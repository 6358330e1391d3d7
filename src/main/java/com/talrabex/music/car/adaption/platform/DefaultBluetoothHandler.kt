/*
 * Reacts to Bluetooth connecting or disconnecting, but only while this app holds audio focus. In
 * both cases it releases focus and then calls the listener directly, as if the system had reported
 * a focus change. On connect it re-requests focus.
 */
package com.talrabex.music.car.adaption.platform

import android.media.AudioManager

import com.talrabex.music.car.adaption.common.IAudioFocus
import com.talrabex.music.car.adaption.common.IBluetoothHandler
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger

class DefaultBluetoothHandler(
    private val audioFocus: IAudioFocus,
    private val audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener
) : IBluetoothHandler {
    override fun onBluetoothConnected() {
        if (audioFocus.isAudioFocus()) {
            AdaptionLogger.d("DefaultBluetoothHandler", "handle bluetooth connected.")
            audioFocus.release()
            // The transient loss is always reported before the re-request. If requestAudioFocus
            // returns false, no gain follows and the listener stays in the transient-loss state.
            audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
            val result = audioFocus.requestAudioFocus()
            if (result) {
                audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
            }
        }
    }

    override fun onBluetoothDisconnected() {
        if (audioFocus.isAudioFocus()) {
            AdaptionLogger.d("DefaultBluetoothHandler", "handle bluetooth disconnected.")
            audioFocus.release()
            // Disconnect is reported as a permanent AUDIOFOCUS_LOSS, and focus is not requested
            // again.
            audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        }
    }
}
