/*
 * Shared contract for both focus implementations; null means no result was obtained.
 */
package com.talrabex.player.impl.mediaplayer.audiofocus.api.compact

/**
 * 音频焦点管理
 */
interface IAudioFocusManager {
    fun requestAudioFocus(): Int?

    fun abandonAudioFocus()
}
