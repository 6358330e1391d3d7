/*
 * Lets a focus source add and remove change listeners.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

interface ICompositeAudioFocusListener {
    fun addAudioFocusListener(listener: IAudioFocusListener)
    fun removeAudioFocusListener(listener: IAudioFocusListener)
}
