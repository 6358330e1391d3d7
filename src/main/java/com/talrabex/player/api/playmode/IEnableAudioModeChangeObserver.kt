/*
 * A callback that receives the new audio-mode flag value.
 */
package com.talrabex.player.api.playmode

interface IEnableAudioModeChangeObserver {
    fun onEnableAudioModeChanged(enableAudioMode:Boolean)
}
