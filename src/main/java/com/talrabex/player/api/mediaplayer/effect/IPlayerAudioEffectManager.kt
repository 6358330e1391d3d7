/*
 * Contract for audio effects: the effect for a playable at a given quality, the fade in/out
 * settings, and a user-selected effect that is set and read back. Every value is nullable.
 */
package com.talrabex.player.api.mediaplayer.effect

import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.item.IPlayable

interface IPlayerAudioEffectManager {
    fun getPlayerAudioEffect(playable: IPlayable?, playQuality: Quality?): EffectConfigData?
    fun getAudioEffectFadeInOutData():AudioEffectFadeInOutData?
    fun setUserSelectedAudioEffect(audioEffectData: EffectConfigData?)
    fun getUserSelectedAudioEffect():EffectConfigData?
}
