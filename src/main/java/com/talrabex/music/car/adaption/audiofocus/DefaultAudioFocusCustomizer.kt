/*
 * Returns a new DefaultAudioFocusControllerCustomizer on each call and keeps the interface's
 * abandonAudioFocusWhenPause of true. The class is open, so subclasses can override either method.
 */
package com.talrabex.music.car.adaption.audiofocus

import com.talrabex.player.api.mediaplayer.audiofocus.IDefaultAudioFocusControllerCustomizer

open class DefaultAudioFocusCustomizer : IAudioFocusCustomizer {
    override fun getDefaultAudioFocusControllerCustomizer(): IDefaultAudioFocusControllerCustomizer? {
        return DefaultAudioFocusControllerCustomizer()
    }
}
