/*
 * Settings for the built-in focus controller: whether it is on, an optional customizer, and
 * whether pausing abandons focus (true by default).
 */
package com.talrabex.player.api.mediaplayer.audiofocus

data class DefaultAudioFocusConfigData(
    val enableDefaultAudioFocusController: Boolean,
    val defaultAudioFocusControllerCustomizer: IDefaultAudioFocusControllerCustomizer? = null,
    val abandonAudioFocusWhenPause: Boolean = true
)
