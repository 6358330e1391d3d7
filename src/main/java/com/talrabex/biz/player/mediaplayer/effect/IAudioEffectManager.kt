/*
 * Extends the player audio-effect manager with listing the supported effects and looking one up by
 * its key.
 */
package com.talrabex.biz.player.mediaplayer.effect

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.effect.IPlayerAudioEffectManager

interface IAudioEffectManager : IPlayerAudioEffectManager {
    fun getAllSupportAudioEffect(): List<EffectConfigData>

    fun getAudioEffectData(key: String): EffectConfigData?
}
