/*
 * Gson-mapped conditions that decide whether a default effect applies, currently checked against
 * the play type only.
 */
package com.talrabex.biz.player.mediaplayer.effect.config

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.model.PlayType

data class DefaultAudioEffectCondition(
    @SerializedName("play_type")
    val playType: List<String>? = null,
    @SerializedName("output_device_type")
    val outputDeviceType: List<String>? = null
) {
    private fun isPlayTypeSatisfied(playType: PlayType): Boolean {
        // A null or empty list matches any play type; otherwise the PlayType's value string must
        // appear in it.
        return this.playType.isNullOrEmpty() || this.playType.contains(playType.value)
    }

    fun isSatisfied(playType: PlayType): Boolean {
        return isPlayTypeSatisfied(playType)
    }
}
