/*
 * Gson-mapped rule naming an effect key and an optional condition for when it is the default.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.google.gson.annotations.SerializedName

data class DefaultAudioEffectConfig(
    @SerializedName("effect_key")
    val effectKey: String? = null,
    @SerializedName("condition")
    val condition: DefaultAudioEffectCondition? = null
)
