/*
 * Defines audio-focus customization points with defaults: no controller customizer (null), and
 * focus is abandoned on pause unless an implementer overrides it.
 */
package com.talrabex.music.car.adaption.audiofocus

import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerCustomizer

interface IAudioFocusCustomizer {

    fun getDefaultAudioFocusControllerCustomizer(): IDefaultAudioFocusControllerCustomizer? {
        return null
    }

    fun abandonAudioFocusWhenPause(): Boolean {
        return true
    }
}
