package com.talrabex.biz.player.mediaplayer.effect.config

import json.JsonName
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData

class AudioEffectConfig {

    @JsonName("audio_effect_list")
    var audioEffectList: List<EffectConfigData>? = mDefaultAudioEffectList

    /**
     * A null or empty list falls back to mDefaultAudioEffectList, so an empty stored list still
     * yields the defaults.
     */
    fun getAudioEffects(): List<EffectConfigData> {
        // Copied to a local so the smart cast holds on the mutable property.
        val audioEffectList = this.audioEffectList
        if (audioEffectList.isNullOrEmpty()) return mDefaultAudioEffectList
        return audioEffectList
    }

    override fun toString(): String {
        return "AudioEffectConfig(audioEffectList=${audioEffectList?.joinToString { "(${it.key}-${it.name})" }}))"
    }
}
