package com.talrabex.biz.playing.player.mediaplayer.effect

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData

/**
 * just for audio effect of OpenSdk
 */
interface IOpenSdkEffectManager {

    /**
     * Both lookups are nullable, so callers must handle a missing effect config.
     */
    fun getUserSelectedAudioEffect(): EffectConfigData?

    fun getAudioEffectData(key: String): EffectConfigData?

}
