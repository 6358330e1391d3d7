package com.talrabex.biz.player.mediaplayer.effect.config

import json.JsonName

/**
 * A null condition makes this entry match every play type in getDefaultEffect.
 */
data class DefaultAudioEffectConfig(
    @JsonName("effect_key")
    val effectKey: String? = null,
    @JsonName("condition")
    val condition: DefaultAudioEffectCondition? = null
)
