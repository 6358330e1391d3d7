/*
 * Settings for transient can-duck focus loss: whether ducking is on and the volume to drop to.
 */
package com.talrabex.player.api.mediaplayer.audiofocus

data class AudioFocusLossTransientCanDuckConfigData(
    val enable: Boolean,
    val toVolumePctWhenDuck: Float,
)
