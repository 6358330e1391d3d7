/*
 * An audio-mode flag with an id and methods to add and remove observers.
 */
package com.talrabex.player.api.playmode

interface IEnableAudioModeChangeVariable {
    val id:String

    fun addObserver(observer: IEnableAudioModeChangeObserver)
    fun removeObserver(observer: IEnableAudioModeChangeObserver)

    fun enableAudioMode():Boolean
}
