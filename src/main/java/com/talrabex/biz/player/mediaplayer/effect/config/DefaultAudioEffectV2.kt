/*
 * Gson-mapped ordered list of default-effect rules; getDefaultEffect takes the first match.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.google.gson.annotations.SerializedName

data class DefaultAudioEffectV2(
    @SerializedName("effects")
    val effects: List<DefaultAudioEffectConfig>? = null
)
