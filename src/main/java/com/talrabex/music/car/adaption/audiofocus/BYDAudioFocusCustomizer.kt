package com.talrabex.music.car.adaption.audiofocus

/**
 * Overrides only the pause behaviour; the controller customizer is still inherited from the
 * default.
 */
class BYDAudioFocusCustomizer: DefaultAudioFocusCustomizer() {
    // Keep audio focus when playback is paused
    override fun abandonAudioFocusWhenPause(): Boolean {
        return false
    }

}
