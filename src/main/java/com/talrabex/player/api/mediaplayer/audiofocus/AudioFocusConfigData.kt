/*
 * Holds the default focus-controller settings and a custom controller; either may be null.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

class AudioFocusConfigData(
    val defaultAudioFocusConfigData: DefaultAudioFocusConfigData?,
    val customAudioFocusController: IAudioFocusController?,
)
