package com.talrabex.biz.player.mediaplayer.effect.config

import json.JsonName

/**
 * Order matters: getDefaultEffect uses only the first matching entry.
 */
data class DefaultAudioEffectV2(
    @JsonName("effects")
    val effects: List<DefaultAudioEffectConfig>? = null
)
