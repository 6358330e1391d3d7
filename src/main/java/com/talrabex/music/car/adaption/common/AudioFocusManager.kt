/*
 * Holds a process-wide list of IAudioFocus holders in registration order. Queries scan it for a
 * holder that reports focus.
 */
package com.talrabex.music.car.adaption.common

object AudioFocusManager {
    private val audioFocusRecord: MutableList<IAudioFocus> = mutableListOf()

    fun registerAudioFocus(audioFocus: IAudioFocus) {
        audioFocusRecord.add(audioFocus)
    }

    fun unregisterAudioFocus(audioFocus: IAudioFocus) {
        audioFocusRecord.remove(audioFocus)
    }

    val hasAudioFocus: Boolean
        get() = audioFocusRecord.firstOrNull {
            it.isAudioFocus()
        } != null

    /**
     * Returns null when no holder reports focus. When several do, the earliest registered one
     * wins.
     */
    fun getActiveAudioFocus(): IAudioFocus? {
        return audioFocusRecord.firstOrNull {
            it.isAudioFocus()
        }
    }

}
